/*
 * Runs a phone-entry screen on RxJava 2: attachView wires the view's streams, and a throttled
 * send-code click takes the latest typed number into checkPhone. The check runs on io and reports
 * its result to the view. Only for an active account does it go on to request the registration
 * status, which opens the code screen on success. Loading is signalled by pushing true or false
 * into phoneCheckingSubject, and detachView cancels any check in flight and clears all view
 * subscriptions.
 */
package presenter

import api.ApiError
import com.app.authorization.phone.model.Phone
import com.app.authorization.phone.model.PhoneCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import app.cipher.StatusCheck
import auth3.PhoneCheckResult
import auth3.PhoneRegistrationResult
import app.registration.PhoneRegistrationGateway
import app.registration.PhoneRegistrationValidator

class PhonePresenter(
    private val phoneCheckUseCase: PhoneRegistrationValidator,
    private val phoneSendCodeUseCase: PhoneRegistrationGateway,
    networkConnectionRepository: StatusCheck
) {

    private val networkRepository = networkConnectionRepository
    private var view: PhonePresenter.PhoneView? = null
    var disposable: Disposable? = null
    @JvmField
    var phoneCode =
        PhoneCode("Россия", "+7", 10, "url")

    /**
     * Each terminal path of checkPhone, and the cancel in detachView, pushes false here to balance
     * the true pushed on subscribe.
     */
    var phoneCheckingSubject = BehaviorSubject.create<Boolean>()
    private val disposables = CompositeDisposable()

    interface PhoneView {
        fun showPhoneCode(phoneCode: PhoneCode)
        fun sendCodeClicks(): Observable<Unit>
        fun clearInput()
        fun phoneInputs(): Observable<String>
        fun showInvalidPhone()
        fun showLoading()
        fun hideLoading()
        fun showNoConnection()
        fun showServerError()
        fun showGenericError()
        fun showWaiting()
        fun showPhoneError()
        fun showPhoneCheckSuccess()
        fun showCodeRequested()
        fun showCodeScreen(phone: Phone, retryInterval: Int)
        fun showCodeSentScreen()
        fun showDigitsLimit(digitsNumber: Int)
        fun nextClicks(): Observable<Unit>
        fun backClicks(): Observable<Unit>
    }

    fun attachView(view: PhoneView) {
        this.view = view

        view.showPhoneCode(phoneCode)

        // Shared so the click pipeline and the input subscription below use one upstream
        // subscription to the view's input stream.
        val phoneInputs = view.phoneInputs()
            .share()

        disposables.addAll(
            view.sendCodeClicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .withLatestFrom(phoneInputs, BiFunction { _: Unit, phone: String -> phone })
                .subscribe { phone -> checkPhone(phone, phoneCode) },
            phoneInputs.observeOn(AndroidSchedulers.mainThread())
                .subscribe(::showInvalidPhone),
            phoneCheckingSubject
                .distinctUntilChanged()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::showLoadingState),
            view.nextClicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onNextClick() },
            view.backClicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onBackClick() }
        )
    }

    fun detachView() {
        this.view = null
        // Disposing also runs doFinally, which clears the field; false is pushed so the loading
        // state does not stay on.
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                phoneCheckingSubject.onNext(false)
            }
        }
        disposables.clear()
    }

    fun setPhoneCode(phoneCode: PhoneCode) {
        this.phoneCode = phoneCode
        this.view?.showPhoneCode(phoneCode)
    }

    fun checkPhone(phone: String, phoneCode: PhoneCode) {
        // Only one check runs at a time, and a click while disposable is set is ignored. The
        // phoneCode argument shadows the field; the click path passes the field's value at the
        // time of the click.
        if (disposable == null) {
            disposable = phoneCheckUseCase.checkPhone(phone, phoneCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { phoneCheckingSubject.onNext(true) }
                .doFinally { disposable = null }
                .doOnSuccess { data -> handleCheckResult(data) }
                .flatMapMaybe { data -> sendCodeIfChecked(data) }
                .subscribe(
                    { result -> handleSendCodeResult(result) },
                    { throwable -> handleCheckError(throwable) },
                    { phoneCheckingSubject.onNext(false) },
                )
        }
    }

    fun sendCodeIfChecked(data: PhoneCheckResult): Maybe<PhoneRegistrationResult> {
        // Only ActivePhoneAccount goes on to the registration-status request, which runs on io and
        // is delivered on the main thread.
        return if (data is PhoneCheckResult.ActivePhoneAccount) {
            Single.wrap(phoneSendCodeUseCase.getRegistrationStatus(data.phone))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toMaybe()
        } else {
            Maybe.empty()
        }

    }

    fun handleSendCodeResult(result: PhoneRegistrationResult) {
        phoneCheckingSubject.onNext(false)
        when (result) {
            // Only Success advances to the code screen; Idle, Error and Cancelled all show the
            // generic error.
            PhoneRegistrationResult.Idle -> view?.showGenericError()
            PhoneRegistrationResult.Loading -> view?.showPhoneError()
            PhoneRegistrationResult.Error -> view?.showGenericError()
            is PhoneRegistrationResult.Success -> view?.showCodeScreen(result.phone, result.retryInterval)
            PhoneRegistrationResult.Cancelled -> view?.showGenericError()
        }
    }

    fun handleCheckResult(data: PhoneCheckResult) {
        // ActivePhoneAccount and any other result not listed fall into the empty branch, since the
        // active case is handled by sendCodeIfChecked.
        when (data) {
            is PhoneCheckResult.PhoneAccountNotFound -> view?.showPhoneCheckSuccess()
            PhoneCheckResult.PhoneCheckIdle -> view?.showPhoneError()
            PhoneCheckResult.PhoneCheckDone -> view?.showGenericError()
            PhoneCheckResult.NoPhoneRequired -> view?.showWaiting()
            is PhoneCheckResult.InvalidDigitsNumber -> view?.showDigitsLimit(data.digitsNumber)
            PhoneCheckResult.PhoneCheckLoading -> view?.clearInput()
            else -> {}
        }
    }

    fun handleCheckError(error: Throwable) {
        phoneCheckingSubject.onNext(false)

        when (error) {
            is ApiError.NetworkError -> view?.showServerError()
            else -> {
                if (!networkRepository.isAvailable()) {
                    view?.showNoConnection()
                } else {
                    view?.showGenericError()
                }
            }
        }
    }

    fun showLoadingState(loading: Boolean) {
        if (loading) {
            view?.showLoading()
        } else {
            view?.hideLoading()
        }
    }

    fun showInvalidPhone(phone: String) {
        view?.showInvalidPhone()
    }

    fun onNextClick() {
        view?.showCodeRequested()
    }

    fun onBackClick() {
        view?.showCodeSentScreen()
    }
}
