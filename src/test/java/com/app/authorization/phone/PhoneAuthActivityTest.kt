package com.app.authorization.phone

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

/**
 * The sign-in by phone as the app joins it, for a person registered by phone on the API stand-in:
 * the phone is checked and has an account, its password signs the person in and the screen closes.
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
        activity.findViewById<android.view.View>(R.id.button_next).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag(PhoneAuthPasswordInputFragment.fragmentTag) != null }
        activity.findViewById<EditText>(R.id.edit_password).setText("secret1")
        activity.findViewById<android.view.View>(R.id.main_action_button).performClick()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals("Bea", app.appComponent.personInfoRepository.getPersonInfo().name)
    }
}
