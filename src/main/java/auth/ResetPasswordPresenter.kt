/*
 * Declares a password-reset presenter that works with a ResetPasswordView.
 */
package auth

interface ResetPasswordPresenter {

    fun attachView(view: ResetPasswordView)

    fun sendResetEmail(email: String)

    fun detachView()

    fun onBackClick()

    fun onResetClick()
}
