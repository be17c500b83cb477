package wa

import android.util.Patterns
import app.ui.state.ScreenState

/**
 * The local e-mail check of the sign-up by e-mail: an address of the right form gives Closed (the
 * online check then runs), any other text Error (the presenter shows it as an invalid address).
 */
class RemoteApi {

    fun validate(email: String): ScreenState =
        if (Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) ScreenState.Closed else ScreenState.Error
}
