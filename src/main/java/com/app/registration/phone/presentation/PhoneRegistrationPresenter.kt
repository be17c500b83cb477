/*
 * Drives a phone-code screen: the view's typed code becomes a verification request, resend clicks
 * become a new code request, and a per-second countdown runs between resends. Both requests run on
 * the io scheduler and report back on the Android main thread, where their results turn into view
 * calls. The view is held only between attach and detach, and later results reach it through a
 * nullable reference, so anything arriving after detach is dropped.
 */
package com.app.registration.phone.presentation

import com.app.authorization.phone.model.Phone
import io.reactivex.schedulers.Schedulers
import api.ApiError.NetworkError
import app.registration.PhoneRegistrationGateway
import auth3.PhoneRegistrationResult
import auth3.RequestState
import io.reactivex.Observable
import app.cipher.StatusCheck
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class PhoneRegistrationPresenter(
    private val phoneSendCodeUseCase: PhoneRegistrationGateway,
    private val networkConnectionRepository: StatusCheck,
    private val phone: Phone,
    private val initialRetryInterval: Int
) {

    private var view: View? = null

    /**
     * Non-null while a code request is in flight; sendCode checks it, so further resend clicks do
     * nothing until doFinally clears it.
     */
    var sendCodeSubscription: Disposable? = null
    /**
     * Guards verification the same way: while a check is running, new codes from the input stream
     * are ignored.
     */
    var verifyCodeSubscription: Disposable? = null
    /**
     * Holds the single running countdown so it can be replaced.
     */
    private var retryCountdownSubscription: Disposable? = null
    private val disposables = CompositeDisposable()

    fun attach(view: View) {
        this.view = view

        view.showPhone(phone)

        // Each stream waits for 500 ms of quiet before acting, so rapid typing verifies only the
        // last value and a burst of clicks sends one request.
        disposables.addAll(
            view.observeCodeInput()
                .debounce(
                    500L,
                    TimeUnit.MILLISECONDS
                )
                .filter { isNotEmpty(it) }
                .subscribe { verifyCode(it, phone) },
            view.observeResendClicks()
                .debounce(500L, TimeUnit.MILLISECONDS)
                .subscribe { onResendClicked() }
        )

        // The countdown starts on attach, before any resend has been made.
        startRetryCountdown(initialRetryInterval)
    }

    fun detach() {
        view = null

        verifyCodeSubscription?.takeIf { !it.isDisposed }?.dispose()
        disposables.clear()
    }

    /**
     * On failure, the doOnEvent step shows a network error first, and then onSendCodeFailure adds
     * its own message; on success, only onRetryStateChanged runs.
     */
    private fun sendCode(phone: Phone) {
        if (sendCodeSubscription == null) {
            sendCodeSubscription = phoneSendCodeUseCase.getRegistrationStatus(phone)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onSendCodeSubscribed(it) }
                // Clearing the reference allows the code to be requested again
                .doFinally { sendCodeSubscription = null }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent { result, error -> onSendCodeTerminated(result, error) }
                .subscribe({ onRetryStateChanged(it) }, { onSendCodeFailure(it) })
        }
    }

    private fun verifyCode(code: String, phone: Phone) {
        if (verifyCodeSubscription == null) {
            verifyCodeSubscription = phoneSendCodeUseCase.requestCode(phone, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { onVerifySubscribed(it) }
                .doFinally { verifyCodeSubscription = null }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent { result, error -> onVerifyTerminated(result, error) }
                .subscribe({ onVerifyResult(phone, code, it) }, { onVerifyErrorHandler(it) })
        }
    }

    // Emits the remaining seconds, from time down to 1, once per second
    private fun startRetryCountdown(time: Int) {
        // Disposing the old countdown first means a Success that restarts it with the server's
        // interval cancels the one already running.
        retryCountdownSubscription?.dispose()
        // With time = 3, interval emits 0, 1, 2, which map to 3, 2, 1; at 3, takeWhile fails and
        // completion shows the timeout error. With time of 0 or less, the first value fails, so
        // the timeout shows at once with no tick.
        retryCountdownSubscription = Observable
            .interval(0L, 1L, TimeUnit.SECONDS)
            .takeWhile { it < time }
            .map { time - it.toInt() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onRetryTick(it) },
                { ignoreError(it) },
                { onRetryComplete() }
            )
    }

    /**
     * Every state hides loading; only Success restarts the countdown with its retryInterval.
     */
    private fun onRetryStateChanged(state: PhoneRegistrationResult) = when (state) {
        PhoneRegistrationResult.Idle,
        PhoneRegistrationResult.Loading,
        PhoneRegistrationResult.Cancelled -> view?.hideLoading()

        is PhoneRegistrationResult.Success -> {
            view?.hideLoading()
            startRetryCountdown(state.retryInterval)
        }
        PhoneRegistrationResult.Error -> view?.hideLoading()
    }

    /**
     * The order matters: a NetworkError shows a server error even when offline, and connectivity
     * is checked only for other errors.
     */
    private fun onSendCodeFailure(throwable: Throwable) = when {
        throwable is NetworkError -> view?.showServerError()
        !networkConnectionRepository.isAvailable() -> view?.showNoNetwork()
        else -> view?.hideLoading()
    }

    fun onSendCodeTerminated(result: PhoneRegistrationResult?, error: Throwable?) =
        if (error != null) view?.showNetworkError() else null

    fun onSendCodeSubscribed(subscription: Disposable?) = view?.dismissDialog()

    fun onVerifyResult(
        phone: Phone,
        code: String,
        state: RequestState
    ) = when (state) {
        // Pending is treated as a rejected code; Sent passes the same phone and code on to the
        // next screen.
        RequestState.Pending -> view?.showWrongCode()
        RequestState.Sent -> view?.navigateToNextScreen(phone, code)
        RequestState.Idle -> view?.hideLoading()
    }

    fun onVerifyTerminated(state: RequestState?, error: Throwable?) =
        if (error != null) view?.showNetworkError() else null

    /**
     * Uses the same order as send failures, and again follows the network error that
     * onVerifyTerminated has already shown.
     */
    fun onVerifyErrorHandler(throwable: Throwable) = when {
        throwable is NetworkError -> view?.showServerError()
        !networkConnectionRepository.isAvailable() -> view?.showNoNetwork()
        else -> view?.hideLoading()
    }

    private fun onVerifySubscribed(subscription: Disposable?) = view?.hideVerifyProgress()

    private fun onResendClicked() = sendCode(phone)

    private fun isNotEmpty(code: String) = code.isNotEmpty()

    /**
     * Reached only when the countdown runs out without error.
     */
    private fun onRetryComplete() = view?.showTimeoutError()

    /**
     * Countdown errors are swallowed, so neither a message nor onRetryComplete follows one.
     */
    private fun ignoreError(error: Throwable) {}

    private fun onRetryTick(time: Int) = view?.showRetryCountdown(time)

    /**
     * The presenter reads user input through the two Observable methods and sends everything else
     * back through the display methods.
     */
    interface View {

        fun observeCodeInput(): Observable<String>

        fun observeResendClicks(): Observable<Unit>

        fun showPhone(phone: Phone)

        fun showLoading()

        fun hideLoading()

        fun hideVerifyProgress()

        fun showServerError()

        fun showNoNetwork()

        fun showNetworkError()

        fun showTimeoutError()

        fun showWrongCode()

        fun navigateToNextScreen(phone: Phone, code: String)

        fun dismissDialog()

        fun showRetryCountdown(seconds: Int)
    }
}
