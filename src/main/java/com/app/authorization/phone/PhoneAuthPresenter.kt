package com.app.authorization.phone

import account.dto.Account
import app.phoneauth.PhoneSignInUseCase
import auth.AuthInteractor
import com.app.authorization.phone.model.Phone
import errors.CodedException
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException

/**
 * The password step of the sign-in by phone: signs the phone's person in with the password typed,
 * one request at a time, and tells the view how it ended. A sign-in refused for too many sessions
 * offers them for closing; the chosen ones are closed and the sign-in is tried again.
 */
class PhoneAuthPresenter(
    private val phoneLoginUseCase: PhoneSignInUseCase,
    private val authInteractor: AuthInteractor,
    private val phone: Phone,
) {

    interface PhoneAuthView {
        fun showSessionLimitDialog(sessionsInfoList: List<Account>)
        fun showPersonBlockedDialog()
        fun proceedWithPhone(phone: Phone)
        fun notifyLoginResult()
        fun showNoInternetDialog()
        fun showServerErrorDialog()
        fun showLoading()
        fun hideLoading()
        fun showTimeoutDialog()
        fun showInvalidPassword()
    }

    private var view: PhoneAuthView? = null
    private var request: Disposable? = null

    /** The password of the last try and the session limit's token, for closing sessions and trying again. */
    private var lastPassword = ""
    private var sessionLimit: CodedException.ListErrorException? = null

    fun attachView(view: PhoneAuthView) {
        this.view = view
    }

    fun detachView() {
        view = null
        request?.dispose()
        request = null
    }

    fun login(password: String) {
        lastPassword = password
        run(Completable.wrap(phoneLoginUseCase(phone, password)))
    }

    /** A forgotten password: the sign-in goes on with the phone (a code). */
    fun onForgotPasswordClick() {
        view?.proceedWithPhone(phone)
    }

    fun onSessionLimitDialogCancelled() {
        sessionLimit = null
        view?.hideLoading()
    }

    fun terminateSessions(sessions: List<Account>) {
        val limit = sessionLimit ?: return
        sessionLimit = null
        run(
            authInteractor.closeSessions(sessions, limit.errorMessage).ignoreElement()
                .andThen(Completable.defer { Completable.wrap(phoneLoginUseCase(phone, lastPassword)) })
        )
    }

    private fun run(signIn: Completable) {
        if (request?.isDisposed == false) return
        view?.showLoading()
        request = signIn
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSignedIn, ::onError)
    }

    fun onSignedIn() {
        view?.hideLoading()
        view?.notifyLoginResult()
    }

    fun onError(error: Throwable) {
        val view = view ?: return
        if (error is CodedException.ListErrorException) {
            sessionLimit = error
            view.showSessionLimitDialog(error.items)
            return
        }
        view.hideLoading()
        when {
            error is SocketTimeoutException -> view.showTimeoutDialog()
            error !is CodedException -> view.showServerErrorDialog()
            error.code == CODE_NO_NETWORK -> view.showNoInternetDialog()
            error.code == CODE_WRONG_PASSWORD -> view.showInvalidPassword()
            error.code == CODE_BLOCKED -> view.showPersonBlockedDialog()
            else -> view.showServerErrorDialog()
        }
    }

    private companion object {
        const val CODE_WRONG_PASSWORD = 4
        const val CODE_NO_NETWORK = 7
        const val CODE_BLOCKED = 9
    }
}
