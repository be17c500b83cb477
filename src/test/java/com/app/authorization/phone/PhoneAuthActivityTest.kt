package com.app.authorization.phone

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import app.auth.HttpPersonPhoneRegisterGateway
import app.auth.PhoneRegistrationDataSource
import app.network.ApiFactory
import app.network.ApiFactoryServer
import app.registration.PhoneRegistrationGateway
import com.app.App
import com.app.authorization.phone.model.Phone
import com.app.authorization.phone.model.PhoneCode
import com.app.goOnline
import com.app.idleUntil
import device.id.SettingsDeviceIdProvider
import free.solnoto.net.R
import io.reactivex.Single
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
 * The sign-in by phone as the app joins it, on the API stand-in: a phone with an account goes on to
 * its password, which signs the person in; a new phone is offered the sign-up, which sends it a code.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneAuthActivityTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun phoneThenPasswordSignsIn() {
        val app = RuntimeEnvironment.getApplication() as App
        goOnline()
        val phone = Phone(PhoneCode("Россия", "+7", 10, ""), "9005550404")
        val authApi = ApiFactory.getCachedAuthApi()
        apiServer.offMain { Single.wrap(PhoneRegistrationGateway(PhoneRegistrationDataSource(authApi)).getRegistrationStatus(phone)).blockingGet() }
        val code = apiServer.server.lastSms("+79005550404").filter { it.isDigit() }
        val deviceId = SettingsDeviceIdProvider(app.contentResolver)
        apiServer.offMain { Single.wrap(HttpPersonPhoneRegisterGateway(authApi, deviceId).registerPerson(phone, code, "Bea", "secret1")).blockingGet() }

        val activity = Robolectric.buildActivity(PhoneAuthActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edit_phone).setText("9005550404")
        activity.findViewById<View>(R.id.button_next).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag(PhoneAuthPasswordInputFragment.fragmentTag) != null }
        activity.findViewById<EditText>(R.id.edit_password).setText("secret1")
        activity.findViewById<View>(R.id.main_action_button).performClick()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals("Bea", app.appComponent.personInfoRepository.getPersonInfo().name)
    }

    @Test
    fun newPhoneSignsUpWithTheCodeSent() {
        val app = RuntimeEnvironment.getApplication() as App
        goOnline()
        val activity = Robolectric.buildActivity(PhoneAuthActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edit_phone).setText("9003397093")
        activity.findViewById<View>(R.id.button_next).performClick()
        val signUp = activity.findViewById<View>(R.id.button_create_account)
        idleUntil { signUp.visibility == View.VISIBLE }
        Thread.sleep(700)
        shadowOf(getMainLooper()).idle()
        // The message and the button stay once the progress has settled.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.text_error_message).visibility)
        assertEquals(View.VISIBLE, signUp.visibility)

        signUp.performClick()
        idleUntil { activity.findViewById<View>(R.id.phone_auth_code_group).visibility == View.VISIBLE }
        val code = apiServer.server.lastSms("+79003397093").filter { it.isDigit() }
        activity.findViewById<EditText>(R.id.phone_auth_code).setText(code)
        activity.findViewById<View>(R.id.phone_auth_code_next).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("phone_register") != null }
        activity.findViewById<EditText>(R.id.edit_name).setText("Cid")
        activity.findViewById<EditText>(R.id.edit_password).setText("secret1")
        activity.findViewById<View>(R.id.main_action_button).performClick()
        idleUntil(true) { activity.isFinishing }

        assertEquals("Cid", app.appComponent.personInfoRepository.getPersonInfo().name)
    }
}
