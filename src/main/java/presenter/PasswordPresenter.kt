/*
 * Runs a password change: submitPasswords builds one RxJava chain that validates the new password,
 * checks the repeated entry, then sends the change request. At each step an Either error from the
 * step before is passed on unchanged, and the interactor is not called. Results are observed on
 * the main thread, where Right shows success and each error type maps to a view call. The
 * disposable field marks a submission in flight.
 */
package presenter

import api.ApiError
import com.app.authorization.phone.model.Phone
import app.auth.credentials.PersonPassword
import app.auth.credentials.SmsCode
import core.either.Either2 as Either
import app.password.ChangePasswordUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.cipher.StatusCheck
import passwordchange.ChangePasswordRequest
import passwordchange.PasswordErrorType

internal class PasswordPresenter(
    private val interactor: ChangePasswordUseCase,
    networkConnectionRepository: StatusCheck,
    private val phone: Phone,
    private val code: String
) {

    private val networkRepository = networkConnectionRepository
    var view: PasswordView? = null
    var disposable: Disposable? = null

    fun attachView(view: PasswordView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
        // The view is cleared before disposing, so the doFinally of an in-flight submit, which
        // also fires on dispose, has no view to call resetViewState on.
        disposable?.dispose()
        disposable = null
    }

    fun submitPasswords(password: String, repeatedPassword: String) {
        // While a submission is still running (non-null and not disposed) this returns at once;
        // doFinally sets the field back to null so the next call goes ahead.
        if (disposable?.isDisposed == false) {
            return
        }

        disposable = interactor.validatePassword(password)
            .flatMap { result -> validatePasswords(password, repeatedPassword, result) }
            .flatMap { result -> changePassword(password, result) }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { disposable = null ; view?.resetViewState() }
            .subscribe(
                { result -> handleResult(result) },
                { e -> handleError(e) }
            )
    }

    /**
     * Short-circuits when the first validation failed: an Empty error flows straight through
     * changePassword to the view, and checkRepeatedPassword is not called.
     */
    fun validatePasswords(password: String, repeatedPassword: String, passwordResult: Either<PasswordErrorType, Unit>) : Single<Either<PasswordErrorType, Unit>> {
        return if (passwordResult.isError) {
            Single.just(passwordResult)
        } else {
            interactor.checkRepeatedPassword(password, repeatedPassword)
        }
    }

    fun changePassword(password: String, passwordResult: Either<PasswordErrorType, Unit>) : Single<Either<PasswordErrorType, Unit>> {
        return if (passwordResult.isError) {
            Single.just(passwordResult)
        } else {
            // Progress appears only once both checks have passed; the request itself is subscribed
            // on the io scheduler.
            view?.showProgress()
            return interactor.changePassword(ChangePasswordRequest(phone, SmsCode(code), PersonPassword(password)))
                .subscribeOn(Schedulers.io())
        }
    }

    fun handleResult(result: Either<PasswordErrorType, Unit>) {
        when (result) {
            is Either.Right -> view?.showSuccess()
            is Either.Error -> { dispatchErrorResult(result.error)}
        }
    }

    fun handleError(error: Throwable) {
        when (error) {
            is ApiError.NetworkError -> {
                // A network ApiError shows the unknown-error message without hiding progress; any
                // other failure checks connectivity first.
                view?.showUnknownError()
            }
            else -> {
                if (!networkRepository.isAvailable()) {
                    view?.showNoConnection()
                } else {
                    view?.hideProgress()
                    view?.showUnknownError()
                }
            }
        }
    }

    private fun dispatchErrorResult(errorResult: PasswordErrorType): Unit? {
        return when (errorResult) {
            PasswordErrorType.Mismatch -> view?.showMismatchError()
            // Progress shows no message and only hides the spinner; Weak and Short share the
            // weak-password message, and Expired and Code5 share the expired-session one.
            PasswordErrorType.Progress -> view?.hideProgress()
            PasswordErrorType.Empty -> view?.showEmptyPassword()
            PasswordErrorType.NotMatch -> view?.showPasswordsNotMatch()
            PasswordErrorType.Weak -> view?.showWeakPassword()
            PasswordErrorType.Invalid -> view?.showInvalidPassword()
            PasswordErrorType.Expired -> view?.showExpiredSession()
            PasswordErrorType.Short -> view?.showWeakPassword()
            PasswordErrorType.Code5 -> view?.showExpiredSession()
            PasswordErrorType.Default -> view?.showUnknownError()
        }
    }

    interface PasswordView {
        fun showEmptyPassword()
        fun showProgress()
        fun hideProgress()
        fun showNoConnection()
        fun showWeakPassword()
        fun showInvalidPassword()
        fun showMismatchError()
        fun showPasswordsNotMatch()
        fun showUnknownError()
        fun showSuccess()
        fun showExpiredSession()
        fun resetViewState()
    }
}
