/*
 * Drives the premium screen from two live sources, person info and the subscription product spec.
 * attachView launches a coroutine that combines both into a PremiumState and forwards each state
 * to the view. detachView cancels that coroutine and drops the view. View callbacks run on the
 * scope's dispatcher, which is Dispatchers.Default unless another scope is injected.
 */
package premium.presentation

import model.PersonInfo
import app.authorization.personinfo.PersonInfoInteractor
import app.authorization.personinfo.isPremium
import app.billing2.isPurchasedFromRewarded
import app.billing2.isPurchasedOrCanceled
import app.premium.domain.PremiumNotifyRunnable
import app.premium.domain.SubscriptionProductUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class PremiumPresenter(
    private val personInfoInteractor: PersonInfoInteractor,
    private val getSubscriptionProductSpecificationUseCase: SubscriptionProductUseCase,
    private val disablePremiumNotifyUseCase: PremiumNotifyRunnable,
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : PremiumContract {

    private var view: PremiumView? = null

    private var job: Job? = null

    override fun attachView(view: PremiumView) {
        this.view = view
        // combine emits only after both sources have emitted once, then again on each new value
        // from either.
        job = coroutineScope.launch {
            premiumStateFlow().collect { handleState(it) }
        }
        // Runs once per attach, right after collection is launched, not once per state.
        disablePremiumNotifyUseCase()
    }

    override fun detachView() {
        view = null
        // Cancelling stops collection, so this job delivers no further states.
        job?.cancel()
        job = null
    }

    private fun premiumStateFlow(): Flow<PremiumState> =
        combine(
            personInfoInteractor.getPersonInfoFlow(),
            getSubscriptionProductSpecificationUseCase(),
        ) { personInfo, productSpec ->
            when {
                // The first matching branch wins, so an empty person info gives InvalidState even
                // when the product is purchased.
                !personInfo.isNotEmpty() -> PremiumState.InvalidState
                productSpec.isPurchasedFromRewarded() -> PremiumState.LoadingState
                productSpec.isPurchasedOrCanceled() -> PremiumState.ExpiredState
                personInfo.isActivePremium() -> PremiumState.SubscribedState
                else -> PremiumState.FreeState
            }
        }

    // Identity check against the shared empty instance
    private fun PersonInfo.isNotEmpty() =
        this !== PersonInfo.empty()

    /**
     * Premium counts only when the person is also authorized.
     */
    private fun PersonInfo.isActivePremium() =
        this.isAuthorized() && this.isPremium()

    /**
     * The ?. calls skip any state that arrives after detachView has cleared the view.
     */
    private fun handleState(premiumState: PremiumState) {
        when (premiumState) {
            PremiumState.LoadingState -> view?.showLoading()
            PremiumState.FreeState -> view?.showPremiumOffer()
            PremiumState.InvalidState -> view?.showError()
            PremiumState.SubscribedState -> view?.showSuccess()
            PremiumState.ExpiredState -> view?.close()
        }
    }

}
