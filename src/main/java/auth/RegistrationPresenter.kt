/*
 * Declares a registration presenter: attaching or detaching a nullable AuthView, handling name and
 * password edits and checks, and submitting with consent.
 */
package auth

interface RegistrationPresenter {

    fun attachView(view: AuthView?)

    fun detachView()

    fun validateName(name: String)

    fun onNameChanged(name: String)

    fun onPasswordChanged(password: String)

    fun validatePassword(password: String)

    fun register(userAgreementConsent: Boolean,
                 email: String,
                 name: String,
                 password: String)
}
