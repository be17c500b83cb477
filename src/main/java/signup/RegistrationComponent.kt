package signup

import com.app.registration.email.ui.NameAndPasswordFragment

/**
 * Injects the name-and-password step of the sign-up by e-mail (the screen asks the graph for it
 * with registrationComponent()).
 */
interface RegistrationComponent {

    fun inject(fragment: NameAndPasswordFragment)
}
