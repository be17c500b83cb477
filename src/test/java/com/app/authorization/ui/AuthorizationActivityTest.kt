package com.app.authorization.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.network.ApiFactoryServer
import com.app.App
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import registration.RegistrationRequest

/**
 * The e-mail sign-in as the sign-in methods open it, against the API stand-in: a wrong password
 * is refused on the screen, the right one signs the person in and closes it.
 */
@RunWith(RobolectricTestRunner::class)
class AuthorizationActivityTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun wrongPasswordIsRefusedRightOneSignsIn() {
        val app = RuntimeEnvironment.getApplication() as App
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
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
        waitUntil { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)

        activity.findViewById<EditText>(R.id.edit_password).setText("secret1")
        activity.findViewById<View>(R.id.button_login).performClick()
        waitUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals("Ida", app.appComponent.personInfoRepository.getPersonInfo().name)
    }
}
