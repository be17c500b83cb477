package com.app.authorization.ui

import android.view.View
import android.widget.EditText
import app.network.ApiFactoryServer
import com.app.App
import com.app.goOnline
import com.app.idleUntil
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Binding a phone to a person signed in by e-mail, against the API stand-in: the phone gets a code,
 * the code binds it, the screen closes and the person kept on the device has the phone.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberBindingActivityTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun codeBindsThePhone() {
        val app = RuntimeEnvironment.getApplication() as App
        goOnline()
        apiServer.signInByEmail(app, "joe@mail.org", "Joe")

        val activity = Robolectric.buildActivity(PhoneNumberBindingActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edit_phone).setText("9005550505")
        activity.findViewById<View>(R.id.button_next).performClick()
        val codeGroup = activity.findViewById<View>(R.id.phone_binding_code_group)
        idleUntil { codeGroup.visibility == View.VISIBLE }
        val code = apiServer.server.lastSms("+79005550505").filter { it.isDigit() }
        activity.findViewById<EditText>(R.id.phone_binding_code).setText(code)
        activity.findViewById<View>(R.id.phone_binding_code_next).performClick()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals("+79005550505", app.appComponent.personInfoRepository.getPersonInfo().phone)
    }
}
