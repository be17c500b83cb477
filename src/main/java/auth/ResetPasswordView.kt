/*
 * Declares password-reset screen operations: sent, error and network states, loading, email field,
 * clicks, closing.
 */
package auth

interface ResetPasswordView {
    fun showEmailSent()
    fun showEmailError()
    fun showLoading()
    fun hideLoading()
    fun showNetworkError()

    fun clearEmail()
    fun setEmail(email: String)

    fun onBackClick()
    fun onResetClick()

    fun close()
}
