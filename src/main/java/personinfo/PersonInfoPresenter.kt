/*
 * Drives the account screen: attaching shows the current person info, or closes the view when no
 * one is authorized. Logout clears the play queue in the view's lifecycle scope, then switches to
 * the main dispatcher and subscribes to the logout state stream with callbacks that navigate to
 * login and close the view. Account removal subscribes to its own state stream; success reuses the
 * logout path and failure closes the view, and each outcome shows a string resource. The view and
 * both subscription handles are shared state, which detachView clears and disposes.
 */
package personinfo

import androidx.lifecycle.lifecycleScope
import app.billing.PurchaseManager
import free.solnoto.net.R
import app.authorization.personinfo.AuthStateSource
import app.authorization.personinfo.PersonInfoInteractor
import app.authorization.personinfo.PersonInfoStateSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.PersonInfo
import app.flags.mapping.PlayQueueInteractor
import app.logging3.StringUtils

class PersonInfoPresenter(
    private val personInfoInteractor: PersonInfoInteractor,
    private val logoutInteractor: PersonInfoStateSource,
    private val removeAccountInteractor: AuthStateSource,
    private val billingRepository: PurchaseManager,
    private val changePlayQueueUseCase: PlayQueueInteractor,
) : IPersonInfoPresenter {

    private var view: PersonInfoView? = null
    /**
     * The handles are kept so detachView can dispose them and so a live subscription blocks a
     * duplicate one.
     */
    private var clearQueueDisposable: qr.b_2? = null
    private var removeAccountDisposable: qr.b_2? = null

    override fun attachView(view: PersonInfoView) {
        this.view = view
        with(view) {
            val personInfo = personInfoInteractor.getPersonInfo()
            // This is an identity check against the NOT_AUTHORIZED instance, not an equality
            // check.
            if (personInfo !== PersonInfo.NOT_AUTHORIZED) {
                showPersonInfo(personInfo)
            } else {
                close()
            }
        }
    }

    override fun detachView() {
        view = null
        clearQueueDisposable?.dispose()
        clearQueueDisposable = null
        removeAccountDisposable?.dispose()
        removeAccountDisposable = null
    }

    override fun onLogoutClick() {
        clearPlayingQueueAndLogout()
    }

    override fun onRemoveAccountClick() {
        // A request that is still running is not started again
        if (removeAccountDisposable != null && removeAccountDisposable?.isDisposed != true)
            return
        removeAccountDisposable = removeAccountInteractor.getAuthStateFlow()
            .C(`is`.a_2.b())
            .u(pr.a_2.a())
            .p { navigateToLogin() }
            .A(
                ::onRemoveAccountSuccessToast,
                ::onRemoveAccountErrorToast,
            )
    }

    override fun checkSubscription() {
        view?.showSubscriptionStatus(billingRepository.isPurchased())
    }

    override fun onLoadingRequested() {
        view?.showLoading()
    }

    private fun clearPlayingQueueAndLogout() {
        // Nothing happens if no view is attached, and the work is tied to the view's lifecycle.
        view?.lifecycleScope?.launch {
            // Logout starts on the main dispatcher once the play queue has been cleared
            changePlayQueueUseCase.clearPlayQueue { _ -> onPlayQueueCleared(this) }
        }
    }

    /**
     * Launches in the scope handed over by the queue-clearing callback and switches to Main before
     * subscribing.
     */
    fun onPlayQueueCleared(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            subscribeToLogout()
        }
    }

    fun navigateToLogin() {
        view?.navigateToLogin()
    }

    fun closeView() {
        view?.close()
    }

    private fun subscribeToLogout() {
        // Uses the same guard as account removal, so nothing starts while the previous logout
        // subscription is not disposed.
        if (clearQueueDisposable != null && clearQueueDisposable?.isDisposed != true)
            return
        clearQueueDisposable = logoutInteractor.getStateFlow()
            .C(`is`.a_2.b())
            .u(pr.a_2.a())
            .p { navigateToLogin() }
            .z { closeView() }
    }

    fun onRemoveAccountSuccessToast() {
        // After removal, logout runs through the same queue-clearing path.
        clearPlayingQueueAndLogout()
        StringUtils.showEllepsisIfLimitExceeded(R.string.remove_account_on_success_toast)
    }

    fun onRemoveAccountErrorToast(ignored: Throwable) {
        view?.close()
        StringUtils.showEllepsisIfLimitExceeded(R.string.remove_account_on_error_toast)
    }
}
