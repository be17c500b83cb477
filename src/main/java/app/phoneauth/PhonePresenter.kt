/*
 * Turns send-code taps into a phone check and, when the check returns AccountAdditionRequired, a
 * follow-up registration-status request, then routes each outcome to a PhoneView. attach must run
 * first, because it subscribes to the view's tap and input streams and to the loading stream.
 * Loading state goes through loadingSubject and is debounced before it reaches the view.
 * phoneCheckDisposable acts as the in-flight flag, and the chain's doFinally clears it. destroy
 * drops the view and the subscriptions, so later callbacks do nothing.
 */
package app.phoneauth

import app.cipher.StatusCheck
import api.ApiError
import app.registration.PhoneRegistrationGateway
import app.registration.PhoneRegistrationValidator
import auth3.PhoneCheckResult
import auth3.PhoneRegistrationResult
import com.app.authorization.phone.model.Phone
import com.app.authorization.phone.model.PhoneCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class PhonePresenter(
    private val phoneCheckUseCase: PhoneRegistrationValidator,
    private val phoneSendCodeUseCase: PhoneRegistrationGateway,
    private val networkConnectionRepository: StatusCheck
) : Any() {
    /**
     * Nullable so that any callback arriving after destroy is a no-op through the safe calls.
     */
    private var view: PhoneView? = null
    private val disposables = CompositeDisposable()

    /**
     * Default selection, shown by attach and used by onPhoneSubmitted until setPhoneCode replaces
     * it.
     */
    private var selectedPhoneCode: PhoneCode = PhoneCode("Россия", "+7", 10, "url")
    /**
     * Non-null only while a check chain is running.
     */
    private var phoneCheckDisposable: Disposable? = null
    /**
     * Carries true on subscribe and false on every terminal path of the check chain.
     */
    private var loadingSubject: PublishSubject<Boolean> = PublishSubject.create()

    fun attach(view: PhoneView) {
        this.view = view
        view.showPhoneCode(selectedPhoneCode)

        // Taps at 0 s, 0.4 s and 1.2 s let only 0 s and 1.2 s through. withLatestFrom drops any
        // tap made before phoneInputChanges has emitted a value.
        disposables.add(
            view.sendCodeClicks()
                .throttleFirst(1L, TimeUnit.SECONDS)
                .withLatestFrom(view.phoneInputChanges()) { _, phone ->
                    phone
                }
                .subscribe { phone -> onPhoneSubmitted(phone) }
        )

        // Only a loading state that holds for 500 ms reaches the view, so a check that answers
        // sooner never shows the progress after its outcome (showProgress hides the message).
        disposables.addAll(
            // Progress visibility, debounced by 500 ms
            loadingSubject.hide()
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isLoading -> onLoadingChanged(isLoading) },
            view.retryClicks()
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe { onRetryClick() }
        )
    }

    /**
     * Reads selectedPhoneCode at submit time, so a code changed later affects only the next
     * submission.
     */
    fun onPhoneSubmitted(phone: String) {
        requestPhoneCheck(phone, selectedPhoneCode)
    }

    fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            view?.showProgress()
        } else {
            view?.hideProgress()
        }
    }

    fun onRetryClick() {
        view?.hideKeyboard()
    }

    fun setPhoneCode(phoneCode: PhoneCode) {
        selectedPhoneCode = phoneCode
        view?.showPhoneCode(phoneCode)
    }

    fun resetView() {
        view?.resetViewState()
    }

    /**
     * Disposing the in-flight check here skips its remaining callbacks, which would otherwise
     * touch a cleared view.
     */
    fun destroy() {
        view = null
        val handle = phoneCheckDisposable
        if (handle != null && !handle.isDisposed) {
            handle.dispose()
        }
        // clear, unlike dispose, keeps the container usable for a later attach.
        disposables.clear()
    }

    fun requestPhoneCheck(rawPhone: String, phoneCode: PhoneCode) {
        // Guard: if a check is already in progress, ignore repeated taps
        if (phoneCheckDisposable != null) return

        // handleCheckResult runs before flatMapMaybe. An empty Maybe ends in onComplete, which
        // calls hideLoading. A registration result ends in onSuccess, and an error ends in
        // onError. Each of these paths pushes false on its own.
        val disposable = phoneCheckUseCase
            .checkPhone(rawPhone, phoneCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { resetCheckDisposable() }
            .doOnSuccess { result -> handleCheckResult(result) }
            .flatMapMaybe { result -> sendCodeForCheck(result) }
            .subscribe(
                { regResult -> handleSendCodeResult(regResult) },
                { throwable -> handleError(throwable) },
                { hideLoading() }
            )

        phoneCheckDisposable = disposable
    }

    fun showLoading() {
        loadingSubject.onNext(true)
    }

    fun hideLoading() {
        loadingSubject.onNext(false)
    }

    /**
     * Invoked from doFinally, so the next tap can start a fresh check.
     */
    fun resetCheckDisposable() {
        phoneCheckDisposable = null
    }

    /**
     * Dispatches each phone check outcome to the view.
     */
    fun handleCheckResult(result: PhoneCheckResult) {
        // AccountAdditionRequired needs no view call here, because sendCodeForCheck continues that
        // case with the registration request.
        when (result) {
            is PhoneCheckResult.ActivePhoneAccount -> {
                view?.onCheckSuccess(result.phone)
            }

            is PhoneCheckResult.PhoneAccountNotFound -> {
                view?.showTooManyAttempts()
            }

            PhoneCheckResult.PhoneCheckLoading -> {
                view?.showPhoneOccupied()
            }

            PhoneCheckResult.PhoneCheckIdle -> {
                view?.showCooldown()
            }

            PhoneCheckResult.NoPhoneRequired -> {
                view?.showNoPhoneRequired()
            }

            PhoneCheckResult.PhoneCheckDone -> {
                view?.showGenericError()
            }

            is PhoneCheckResult.AccountAdditionRequired -> {
            }

            is PhoneCheckResult.InvalidDigitsNumber -> {
                view?.showInvalidPhoneLength(result.digitsNumber)

            }
        }
    }

    /**
     * Returns a Maybe that emits the SendCode result only for AccountAdditionRequired.
     * All other outcomes yield an empty Maybe.
     */
    fun sendCodeForCheck(result: PhoneCheckResult): MaybeSource<PhoneRegistrationResult> {
        // Wrapped and moved to io so the registration call runs off the main thread. Its result
        // comes back on the main thread for handleSendCodeResult.
        return if (result is PhoneCheckResult.AccountAdditionRequired) {
            Single.wrap(phoneSendCodeUseCase.getRegistrationStatus(result.phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toMaybe()
        } else {
            Maybe.empty()
        }
    }

    fun handleSendCodeResult(flow: PhoneRegistrationResult) {
        // Needed here because a Maybe that emits a value calls onSuccess instead of onComplete, so
        // hideLoading is not reached on this path.
        loadingSubject.onNext(false)
        when (flow) {
            PhoneRegistrationResult.Cancelled -> {
                view?.showGenericError()
            }

            PhoneRegistrationResult.Error -> {
                view?.showGenericError()
            }

            PhoneRegistrationResult.Idle -> {
                view?.showGenericError()
            }

            PhoneRegistrationResult.Loading -> {
                view?.showPhoneOccupied()
            }

            is PhoneRegistrationResult.Success -> {
                view?.showCodeSent(flow.phone, flow.retryInterval)
            }
        }
    }

    fun handleError(throwable: Throwable) {
        loadingSubject.onNext(false)
        // An ApiError.NetworkError maps to the server error. Any other throwable checks
        // connectivity first and falls back to the generic error.
        when {
            throwable is ApiError.NetworkError -> view?.showServerError()
            !networkConnectionRepository.isAvailable() -> view?.showNoNetwork()
            else -> view?.showGenericError()
        }
    }

    /**
     * The three Observable methods are read once, in attach.
     */
    interface PhoneView {
        fun sendCodeClicks(): Observable<Unit>
        fun phoneInputChanges(): Observable<String>
        fun showProgress()
        fun hideProgress()
        fun showPhoneCode(phoneCode: PhoneCode)
        fun showCodeSent(phone: Phone, retryInterval: Int)
        fun showNoPhoneRequired()
        fun showCooldown()
        fun showGenericError()
        fun showServerError()
        fun showNoNetwork()
        fun showPhoneOccupied()
        fun showTooManyAttempts()
        fun retryClicks(): Observable<Unit>
        fun onCheckSuccess(phone: Phone)
        fun resetViewState()
        fun showInvalidPhoneLength(digitsNumber: Int)
        fun hideKeyboard()
    }
}
