/*
 * Drives the name-and-password registration step. On attachView it turns button clicks into
 * registration requests that carry the latest name and password, runs each request on the IO
 * scheduler and maps the outcome back onto the view. Only one request runs at a time, tracked in
 * disposable. release detaches the view and cancels both the input subscription and any running
 * request; since every view call goes through view?, results that arrive after release are
 * dropped.
 */
package com.app.registration.phone.presentation

import api.ApiError
import app.cipher.StatusCheck
import auth3.AuthEvent
import app.registration.RegistrationInteractor
import com.app.authorization.phone.model.Phone
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.scheduling.Schedulers
import java.util.concurrent.TimeUnit

class PhoneRegisterPresenter(
    private val phoneRegisterUseCase: RegistrationInteractor,
    private val networkConnectionRepository: StatusCheck,
    private val phone: Phone,
    private val code: String,
) {

    private val compositeDisposable = CompositeDisposable()
    var view: View? = null
        private set
    /**
     * Non-null only while a request is in flight; doFinally sets it back to null.
     */
    private var disposable: Disposable? = null

    fun release() {
        view = null
        // clear, unlike dispose, leaves compositeDisposable usable for the next attachView.
        compositeDisposable.clear()
        disposable?.dispose()
        disposable = null
    }

    fun attachView(view: View) {
        this.view = view
        compositeDisposable.add(
            view.mainActionClicks()
                .debounce(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .withLatestFrom(
                    Observable.combineLatest(
                        view.nameInputChanges(),
                        view.passwordInputChanges(),
                        ::Pair
                    )
                ) { _, nameAndPassword -> nameAndPassword }
                .subscribe { nameAndPassword ->
                    registerUser(
                        name = nameAndPassword.first,
                        password = nameAndPassword.second,
                        phone = phone,
                        code = code,
                    )
                }
        )
    }

    private fun registerUser(
        name: String,
        password: String,
        phone: Phone,
        code: String,
    ) {
        // A registration request is already running
        if (disposable != null) return
        disposable = phoneRegisterUseCase.register(
            phone = phone,
            code = code,
            name = name,
            password = password,
        )
            .subscribeOn(Schedulers.getIoScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                view?.hideLoading()
                disposable = null
            }
            .doOnSubscribe {
                // doOnSubscribe runs on the thread that subscribes, which is the main thread here,
                // before subscribeOn moves the work to the IO scheduler.
                view?.showLoading()
            }
            .subscribe(
                ::handleRegisterResult,
                ::handleRegisterError,
                { view?.notifyRegisterResult() }
            )
    }

    private fun handleRegisterResult(errorResult: AuthEvent) {
        // Cancel, Retry and Skip all lead to the retry dialog; every other event sets a message on
        // the name or password field.
        when (errorResult) {
            AuthEvent.Start -> view?.showInvalidPasswordSymbols()
            AuthEvent.Submit -> view?.showPasswordSymbolsError()
            AuthEvent.Resend -> view?.showInvalidNameSymbols()
            AuthEvent.Cancel -> view?.showRetryDialog()
            AuthEvent.Retry -> view?.showRetryDialog()
            AuthEvent.Back -> view?.showTooLongPassword()
            AuthEvent.Dismiss -> view?.showTooShortPassword()
            AuthEvent.Reset -> view?.showTooLongName()
            AuthEvent.Verify -> view?.showTooShortName()
            AuthEvent.Skip -> {
                view?.showRetryDialog()
            }
        }
    }

    fun handleRegisterError(error: Throwable) {
        // Checks run in order: ApiError.NetworkError shows the server error dialog whatever the
        // connectivity; for other errors, connectivity decides between the no-network dialog and
        // the retry dialog.
        when {
            error is ApiError.NetworkError -> {
                view?.showServerErrorDialog()
            }

            !networkConnectionRepository.isAvailable() -> {
                view?.showNoNetworkDialog()
            }

            else -> {
                view?.showRetryDialog()
            }
        }
    }

    /**
     * Implemented by the fragment; the three stream methods are subscribed once for each
     * attachView.
     */
    interface View {
        fun showTooShortName()
        fun showInvalidPasswordSymbols()
        fun mainActionClicks(): Observable<Unit>
        fun showPasswordSymbolsError()
        fun showTooShortPassword()
        fun notifyRegisterResult()
        fun nameInputChanges(): Observable<String>
        fun showServerErrorDialog()
        fun hideLoading()
        fun passwordInputChanges(): Observable<String>
        fun showNoNetworkDialog()
        fun showInvalidNameSymbols()
        fun showLoading()
        fun showTooLongPassword()
        fun showTooLongName()
        fun showRetryDialog()
    }
}
