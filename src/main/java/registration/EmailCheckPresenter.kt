/*
 * Runs the password-reset email check and turns its outcome into calls on a ResetPasswordView that
 * is held only between attachView and detachView. sendResetEmail first drops any earlier
 * subscriptions, then starts two chains in one shared CompositeDisposable: one built from 200
 * milliseconds that calls the view's onBackClick, and one that validates the email through the
 * interactor. Results go to handleEmailResult and failures to handleEmailCheckError. When the
 * validation chain finishes, it clears every disposable. The companion helpers read the view when
 * they run, so nothing reaches a detached view.
 */
package registration

import api.ApiError
import auth.ResetPasswordPresenter
import auth.ResetPasswordView
import app.rx2.EmailInteractor
import app.logging3.Logger2 as Logger
import app.cipher.StatusCheck
import app.ui.state.ScreenState
import java.util.concurrent.TimeUnit

class EmailCheckPresenter(
    private val registrationInteractor: EmailInteractor,
    private val networkConnectionRepository: StatusCheck
) : ResetPasswordPresenter {
    private var view: ResetPasswordView? = null
    /**
     * One container for both chains, so a single clear() disposes the 200 ms chain and the
     * validation chain together.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()

    override fun attachView(view: ResetPasswordView) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun onBackClick() {
        view?.showLoading()
    }

    override fun onResetClick() {
        view?.showEmailError()
    }

    override fun sendResetEmail(email: String) {
        // Disposes chains from an earlier call so that repeated sends do not stack callbacks on
        // the view.
        disposables.clear()
        disposables.add(
            mr.t_2
                .x(200L, TimeUnit.MILLISECONDS)
                .r(pr.a_2.a())
                .t { onEmailDelayElapsed(this, it) }
        )

        disposables.add(
            registrationInteractor
                .validateEmail(email)
                .r(pr.a_2.a())
                .w(`is`.a_2.b())
                .f { onEmailCheckFinished(this) }
                .u(
                    { handleEmailResult(this, email, it) },
                    { handleEmailCheckError(this, it) }
                )
        )
    }

    companion object {
        private val TAG = EmailCheckPresenter::class.simpleName

        private fun onEmailDelayElapsed(presenter: EmailCheckPresenter, it: Long?) {
            presenter.view?.onBackClick()
        }

        private fun onEmailCheckFinished(presenter: EmailCheckPresenter) {
            with(presenter) {
                // Clearing here also disposes the 200 ms chain if it is still pending, so a fast
                // check can stop its onBackClick call.
                disposables.clear()
                view?.onResetClick()
            }
        }

        private fun handleEmailResult(
            presenter: EmailCheckPresenter,
            email: String,
            it: ScreenState
        ) {
            // Once the view is detached the result is dropped without any other effect.
            val view = presenter.view ?: return
            when (it) {
                ScreenState.Closed -> view.setEmail(email)
                ScreenState.Loading -> view.showEmailSent()
                // Error and Success both clear the email field.
                ScreenState.Error,
                ScreenState.Success -> view.clearEmail()
                ScreenState.Idle -> view.showNetworkError()
                ScreenState.Empty -> view.close()
                else -> view.close()
            }
        }

        private fun handleEmailCheckError(presenter: EmailCheckPresenter, it: Throwable) {
            // Every failure is logged before the view reaction is chosen.
            Logger.logException(TAG, it)
            with(presenter) {
                when (it) {
                    is ApiError.NetworkError -> view?.showNetworkError()
                    is ApiError.ServerError -> view?.close()
                    else -> {
                        // For errors that are neither NetworkError nor ServerError, connectivity
                        // decides: an available network closes the screen, otherwise only the
                        // loading indicator is hidden.
                        when (networkConnectionRepository.isAvailable()) {
                            true -> view?.close()
                            else -> view?.hideLoading()
                        }
                    }
                }
            }
        }
    }
}
