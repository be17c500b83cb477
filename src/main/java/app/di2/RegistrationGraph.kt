package app.di2

import com.app.registration.email.ui.NameAndPasswordFragment
import registration.RegistrationPresenter
import signup.DialogBinder
import signup.RegistrationComponent

/**
 * The name-and-password step of the sign-up by e-mail: its presenter checks the fields and
 * registers the person on the server, logging to the app's event log.
 */
internal class RegistrationGraph(private val app: DaggerAppComponent) : RegistrationComponent {

    override fun inject(fragment: NameAndPasswordFragment) {
        DialogBinder.applyDialog(fragment, RegistrationPresenter(app.eventLogger, app.inputValidator))
    }
}
