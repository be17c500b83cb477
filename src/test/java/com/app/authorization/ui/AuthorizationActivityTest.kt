package com.app.authorization.ui

import android.view.View
import android.widget.EditText
import app.network.ApiFactoryServer
import com.app.App
import com.app.goOnline
import com.app.idleUntil
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.RegistrationRequest

/**
 * The e-mail sign-in as the sign-in methods open it, against the API stand-in: a wrong password
 * is refused on the screen, the right one signs the person in and closes it; an empty field is marked.
 */
@RunWith(RobolectricTestRunner::class)
class AuthorizationActivityTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun wrongPasswordIsRefusedRightOneSignsIn() {
        val app = RuntimeEnvironment.getApplication() as App
        goOnline()
        apiServer.offMain {
            app.tokenDataSource.syncTokens()
            app.appComponent.apiService.registerPerson(
                RegistrationRequest(true, "ida@mail.org", "Ida", "secret1"), app.tokenDataSource.getTokens().accessToken
            ).execute()
        }

        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        val error = activity.findViewById<View>(R.id.text_error_message)
        activity.findViewById<EditText>(R.id.edit_login).setText("ida@mail.org")
        activity.findViewById<EditText>(R.id.edit_password).setText("wrong1")
        activity.findViewById<View>(R.id.button_login).performClick()
        idleUntil { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)

        activity.findViewById<EditText>(R.id.edit_password).setText("secret1")
        activity.findViewById<View>(R.id.button_login).performClick()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals("Ida", app.appComponent.personInfoRepository.getPersonInfo().name)
    }

    @Test
    fun emptyPasswordMarksItsField() {
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        val login = activity.findViewById<EditText>(R.id.edit_login)
        val password = activity.findViewById<EditText>(R.id.edit_password)
        login.setText("ida@mail.org")
        activity.findViewById<View>(R.id.button_login).performClick()

        val error = activity.getDrawable(R.drawable.edit_text_background_error)!!.constantState
        assertEquals(error, password.background.constantState)
        assertNotEquals(error, login.background.constantState)
    }
}
