/*
 * Holds at most one LoginView between attach and detach, sends it to the main screen when the
 * login check passes on attach, and passes pause and resume on to it.
 */
package app.authorization.binding

import usecase.IsLoginUseCase

internal class LoginPresenterImpl(
    private val isLoginUseCase: IsLoginUseCase,
) : LoginPresenter {
    /**
     * This is null after detach, so the pause and resume calls do nothing then.
     */
    private var view: LoginView? = null

    override fun detach() {
        view = null
    }

    override fun attach(view: LoginView) {
        this.view = view
        if (isLoginUseCase.invoke()) {
            this.view?.navigateToMain()
        }
    }

    override fun onPause() {
        this.view?.onPaused()
    }

    override fun onResume() {
        this.view?.onResumed()
    }
}
