/*
 * Starts AuthorizationMethodsActivity from any given activity through a companion function, so
 * callers need no instance.
 */
package app.auth2

import android.app.Activity
import android.content.Intent
import com.app.authorization.ui.AuthorizationMethodsActivity

class AuthorizationScreen {
    companion object {
        fun launchAuthorization(activity: Activity) =
            activity.startActivity(Intent(activity, AuthorizationMethodsActivity::class.java))
    }
}
