/*
 * Declares what an auth screen must support: toggling each form element's visibility, showing the
 * form, progress and errors, and hiding the keyboard.
 */
package auth

interface AuthView {

    fun setPasswordVisible(isVisible: Boolean)

    fun setEmailVisible(isVisible: Boolean)

    fun setNameVisible(isVisible: Boolean)

    fun setSubmitVisible(isVisible: Boolean)

    fun setTermsVisible(isVisible: Boolean)

    fun setLinkVisible(isVisible: Boolean)

    fun showForm()

    fun showProgress()

    fun hideProgress()

    fun hideKeyboard()

    fun showError()
}
