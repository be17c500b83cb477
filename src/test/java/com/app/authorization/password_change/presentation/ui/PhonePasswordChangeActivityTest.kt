package com.app.authorization.password_change.presentation.ui

import android.view.View
import android.widget.EditText
import app.network.ApiFactoryServer
import com.app.App
import com.app.authorization.phone.PhoneAuthActivity
import com.app.authorization.phone.PhoneAuthPasswordInputFragment
import com.app.goOnline
import com.app.idleUntil
import free.solnoto.net.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The password change by phone as the phone sign-in's "forgot password" opens it, on the API stand-in:
 * the phone comes filled in, a code is sent to it, and the code with a new password changes the
 * password, with which the person then signs in.
 */
@RunWith(RobolectricTestRunner::class)
class PhonePasswordChangeActivityTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun forgottenPasswordIsChangedByTheCodeSentToThePhone() {
        val app = RuntimeEnvironment.getApplication() as App
        goOnline()
        registerWithPhone(app, "dora@example.com", "+79005550909")

        val signIn = Robolectric.buildActivity(PhoneAuthActivity::class.java).setup().get()
        signIn.findViewById<EditText>(R.id.edit_phone).setText("9005550909")
        signIn.findViewById<View>(R.id.button_next).performClick()
        idleUntil { signIn.supportFragmentManager.findFragmentByTag(PhoneAuthPasswordInputFragment.fragmentTag) != null }
        signIn.findViewById<View>(R.id.secondary_action_button).performClick()
        val opened = shadowOf(signIn).nextStartedActivity

        val change = Robolectric.buildActivity(PhonePasswordChangeActivity::class.java, opened).setup().get()
        assertEquals("9005550909", change.findViewById<EditText>(R.id.edit_phone).text.toString())
        change.findViewById<View>(R.id.button_next).performClick()
        idleUntil { change.findViewById<View>(R.id.password_change_code_group).visibility == View.VISIBLE }
        change.findViewById<EditText>(R.id.password_change_code).setText(apiServer.server.lastSms("+79005550909").filter { it.isDigit() })
        change.findViewById<View>(R.id.password_change_code_next).performClick()
        idleUntil { change.findViewById<View>(R.id.edit_password_repeat) != null }
        change.findViewById<EditText>(R.id.edit_password).setText("secret2")
        change.findViewById<EditText>(R.id.edit_password_repeat).setText("secret2")
        change.findViewById<View>(R.id.button_change_password).performClick()
        idleUntil(true) { change.isFinishing }
        assertTrue(change.isFinishing)

        signIn.findViewById<EditText>(R.id.edit_password).setText("secret2")
        signIn.findViewById<View>(R.id.main_action_button).performClick()
        idleUntil(true) { signIn.isFinishing }
        assertEquals("dora@example.com", app.appComponent.personInfoRepository.getPersonInfo().login)
    }

    /** A person of the stand-in with an e-mail login, a password and [phone]. */
    private fun registerWithPhone(app: App, login: String, phone: String) = apiServer.offMain {
        app.tokenDataSource.syncTokens()
        val token = app.tokenDataSource.getTokens().accessToken
        val connection = URL(apiServer.server.baseUrl() + "person/registration?access_token=" + token).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"login":"$login","password":"secret1","phone":"$phone"}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
    }
}
