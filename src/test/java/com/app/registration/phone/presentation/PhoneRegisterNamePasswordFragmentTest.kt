package com.app.registration.phone.presentation

import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.auth.PhoneRegistrationDataSource
import app.network.ApiFactory
import app.network.ApiFactoryServer
import app.registration.PhoneRegistrationGateway
import com.app.App
import com.app.authorization.phone.model.Phone
import com.app.authorization.phone.model.PhoneCode
import com.app.goOnline
import com.app.idleUntil
import free.solnoto.net.R
import io.reactivex.Single
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The name-and-password screen of the phone sign-up, started as its activity starts it: the person
 * types a name and a password and is registered on the API stand-in with the code it sent.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneRegisterNamePasswordFragmentTest {
    @get:Rule
    val apiServer = ApiFactoryServer()
    private val phone = Phone(PhoneCode("Россия", "+7", 10, ""), "9005550606")

    /** Stands for the sign-up activity, which is told when the person is registered. */
    class HostActivity : AppCompatActivity(), PhoneRegisterNamePasswordFragment.RegisterResultListener {
        var registered = false
        override fun onRegisterResult() { registered = true }
    }

    @Test
    fun typedNameAndPasswordRegisterThePerson() {
        val app = RuntimeEnvironment.getApplication() as App
        goOnline()
        Executors.newSingleThreadExecutor().apply {
            submit { Single.wrap(PhoneRegistrationGateway(PhoneRegistrationDataSource(ApiFactory.getCachedAuthApi())).getRegistrationStatus(phone)).blockingGet() }.get()
            shutdown()
        }
        val code = apiServer.server.lastSms("+79005550606").filter { it.isDigit() }

        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PhoneRegisterNamePasswordFragment.newInstance(phone, code))
            .commitNow()
        val view = activity.findViewById<EditText>(R.id.edit_name).rootView
        view.findViewById<EditText>(R.id.edit_name).setText("Ann")
        view.findViewById<EditText>(R.id.edit_password).setText("secret1")
        view.findViewById<Button>(R.id.main_action_button).performClick()

        idleUntil(true) { activity.registered }

        assertTrue(activity.registered)
        assertFalse(app.tokenDataSource.getTokens().accessToken.isBlank())
        assertEquals("Ann", app.appComponent.personInfoRepository.getPersonInfo().name)
    }
}
