/*
 * Validates the registration form through an InputValidator and shows each failed check on an
 * AuthView. The input handlers and register start a chain only while the CompositeDisposable is
 * empty, so at most one chain runs at a time. Every chain passes through resultTransformer, which
 * hands each RegistrationResult to onRegistrationResult; that method maps the result code to one
 * visibility flag on the view. The companion callbacks clear the disposables when a chain reports
 * back, which lets the next call through. detachView clears them as well. register also logs
 * analytics events through EventLogger.
 */
package registration

import analytics2.EventLogger
import auth.AuthView
import app.logging3.Logger2 as Logger
import auth.validation.InputValidator

internal class RegistrationPresenter(
    private val mEventLogger: EventLogger,
    private val mRegistrationInteractor: InputValidator
) : auth.RegistrationPresenter {
    private var view: AuthView? = null
    /**
     * Acts as a single-slot gate: its size is checked before every new chain, and it is emptied
     * only by the callbacks and detachView.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Built with a lambda that passes each RegistrationResult, together with this presenter, to
     * onRegistrationResult.
     */
    private val resultSubject = sr.e_2<RegistrationResult> { onRegistrationResult(this, it) }
    /**
     * Shared by all five chains, so every check result reaches the view through the same code
     * mapping.
     */
    private val resultTransformer =
        mr.q_2<RegistrationResult, RegistrationResult> { upstream -> applySchedulers(this, upstream) }

    override fun attachView(view: AuthView?) {
        this.view = view
    }

    override fun detachView() {
        disposables.clear()
        view = null
    }

    override fun onPasswordChanged(password: String) {
        // A call that arrives while another chain is still held is ignored, not queued. For
        // example, a password change during a pending name check starts nothing.
        if (disposables.size() == 0) {
            disposables.add(
                mRegistrationInteractor.checkFieldRequired(password)
                    .j0(mRegistrationInteractor.checkPasswordCharacters(password))
                    .l(resultTransformer)
                    .T()
                    .t { onUserAgreementChecked(this, it) }
            )
        }
    }

    override fun onNameChanged(name: String) {
        if (disposables.size() == 0) {
            disposables.add(
                mRegistrationInteractor.checkNameRequired(name)
                    .j0(mRegistrationInteractor.checkNameCharacters(name))
                    .l(resultTransformer)
                    .T()
                    .t { onNameChecked(this, it) }
            )
        }
    }

    /**
     * The resulting list goes to onEmailErrorsChecked, which clears the agreement-group flags only
     * when the list is empty.
     */
    override fun validatePassword(password: String) {
        if (disposables.size() == 0) {
            disposables.add(
                mRegistrationInteractor.validatePassword(password)
                    .l(resultTransformer)
                    .q0()
                    .t { onEmailErrorsChecked(this, it) }
            )
        }
    }

    /**
     * The resulting list goes to onPasswordErrorsChecked, which clears the field-group flags only
     * when the list is empty.
     */
    override fun validateName(name: String) {
        if (disposables.size() == 0) {
            disposables.add(
                mRegistrationInteractor.validateName(name)
                    .l(resultTransformer)
                    .q0()
                    .t { onPasswordErrorsChecked(this, it) }
            )
        }
    }

    /**
     * Hides the flags that codes 0 or 5, 4 and 6 turn on in onRegistrationResult.
     */
    private fun clearFieldErrors() {
        view?.apply {
            setNameVisible(false)
            setLinkVisible(false)
            setEmailVisible(false)
        }
    }

    /**
     * Hides the flags that codes 2 or 9, 8 and 10 turn on in onRegistrationResult.
     */
    private fun clearAgreementErrors() {
        view?.apply {
            setTermsVisible(false)
            setSubmitVisible(false)
            setPasswordVisible(false)
        }
    }

    override fun register(
        userAgreementConsent: Boolean,
        email: String,
        name: String,
        password: String,
    ) {
        // The click is logged on every call, even when the guard below skips the chain.
        mEventLogger.logEvent("registration_click")
        if (disposables.size() == 0) {
            disposables.add(
                buildRegistrationChain(
                    userAgreementConsent,
                    email,
                    name,
                    password
                )
                    .j0(
                        mRegistrationInteractor.validateRegistration(
                            userAgreementConsent,
                            email,
                            name,
                            password
                        )
                    )
                    .l(resultTransformer)
                    .q0()
                    .h { onRegistrationStarted(this, it) }
                    .f { onRegistrationFinished(this) }
                    .u(
                        { onRegistrationSuccess(this, it) },
                        { onRegistrationError(this, it) }
                    )
            )
        }
    }

    /**
     * Combines four checks in order (consent, email, name, password) through mr.m_2.n. register
     * then appends validateRegistration to them.
     */
    private fun buildRegistrationChain(
        userAgreementConsent: Boolean,
        email: String,
        name: String,
        password: String,
    ): mr.m_2<RegistrationResult> =
        mr.m_2.n(
            mRegistrationInteractor.checkAccess(userAgreementConsent),
            mRegistrationInteractor.checkLoginRequired(email),
            mRegistrationInteractor.checkNameRequired(name),
            mRegistrationInteractor.checkFieldRequired(password)
        )

    companion object {
        private val TAG = RegistrationPresenter::class.java.canonicalName

        private fun onUserAgreementChecked(presenter: RegistrationPresenter, agreed: Boolean) {
            with(presenter) {
                // Clearing first reopens the gate even when the flags stay as they are.
                disposables.clear()
                if (agreed) clearAgreementErrors()
            }
        }

        private fun onEmailErrorsChecked(presenter: RegistrationPresenter, it: List<Any>) {
            with(presenter) {
                disposables.clear()
                if (it.isEmpty()) clearAgreementErrors()
            }
        }

        private fun onNameChecked(presenter: RegistrationPresenter, it: Boolean) {
            with(presenter) {
                disposables.clear()
                if (it) clearFieldErrors()
            }
        }

        private fun onPasswordErrorsChecked(presenter: RegistrationPresenter, it: List<Any>) {
            with(presenter) {
                disposables.clear()
                if (it.isEmpty()) clearFieldErrors()
            }
        }

        private fun onRegistrationStarted(
            presenter: RegistrationPresenter,
            io: qr.b_2
        ) {
            with(presenter) {
                view?.hideKeyboard()
            }
        }

        // Shows progress and releases the gate once the registration chain finishes, whether it
        // succeeded or failed.
        private fun onRegistrationFinished(presenter: RegistrationPresenter) {
            with(presenter) {
                view?.showProgress()
                disposables.clear()
            }
        }

        private fun onRegistrationSuccess(presenter: RegistrationPresenter, list: List<Any>) {
            with(presenter) {
                // Only an empty list counts as success: the event is logged and progress hidden. A
                // non-empty list changes nothing in this callback.
                if (list.isEmpty()) {
                    mEventLogger.logEvent("registration_success")
                    view?.hideProgress()
                }
            }
        }

        private fun onRegistrationError(presenter: RegistrationPresenter, it: Throwable) {
            // Logs the failure, then shows the same generic error as result code 14.
            Logger.logException(TAG, it)
            presenter.view?.showError()
        }

        // Applied through resultTransformer to every chain, so each result also goes to
        // resultSubject.
        private fun applySchedulers(
            presenter: RegistrationPresenter,
            upstream: mr.m_2<RegistrationResult>
        ): mr.p_2<RegistrationResult> =
            upstream
                .X(pr.a_2.a())
                .B(presenter.resultSubject)

        private fun onRegistrationResult(
            presenter: RegistrationPresenter,
            result: RegistrationResult
        ) {
            // Results that arrive after detachView are dropped.
            val view = presenter.view ?: return
            // Shows the view state that matches the result code of a check
            when (result.code) {
                // Worked example: a result with code 5 shows the name flag, while code 3 matches
                // no branch and falls through to showForm.
                0, 5 -> view.setNameVisible(true)
                2, 9 -> view.setTermsVisible(true)
                4 -> view.setLinkVisible(true)
                6 -> view.setEmailVisible(true)
                8 -> view.setSubmitVisible(true)
                10 -> view.setPasswordVisible(true)
                // Code 14 gets the same showError as a thrown error in register.
                14 -> view.showError()
                else -> view.showForm()
            }
        }
    }
}
