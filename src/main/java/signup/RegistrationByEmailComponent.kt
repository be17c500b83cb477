package signup

/**
 * Injects the e-mail step of the sign-up by e-mail (the screen asks the graph for it with
 * registrationByEmailComponent()).
 */
interface RegistrationByEmailComponent {

    fun inject(fragment: RegistrationByEmailFragment)
}
