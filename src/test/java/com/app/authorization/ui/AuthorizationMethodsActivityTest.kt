package com.app.authorization.ui

import android.view.View
import app.network.ApiFactoryServer
import com.app.registration.email.ui.RegistrationByEmailActivity
import com.app.App
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The sign-in methods screen as the drawer opens it for someone not signed in: it stays, and its
 * e-mail sign-up button opens the sign-up by e-mail.
 */
@RunWith(RobolectricTestRunner::class)
class AuthorizationMethodsActivityTest {
    /** The screen asks the graph whether someone is signed in, which reaches the app's API. */
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun emailSignUpOpensTheSignUp() {
        // The person info storage outlives an earlier test's sign-in.
        (RuntimeEnvironment.getApplication() as App).appComponent.personInfoRepository.clearPersonInfo()
        val activity = Robolectric.buildActivity(AuthorizationMethodsActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.authorization_methods_email_sign_up).performClick()

        assertEquals(RegistrationByEmailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
