package com.app.premium.presentation

import android.os.Looper
import android.view.View
import app.network.ApiFactoryServer
import com.app.authorization.ui.AuthorizationMethodsActivity
import com.app.idleUntil
import com.app.premium.presentation.not_authorized.NotAuthorizedFragment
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

/**
 * The premium screen as the home screen opens it, for someone not signed in: the premium presenter
 * finds nobody and the screen asks for a sign-in, whose button opens the sign-in methods.
 */
@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun nobodySignedInIsAskedToSignIn() {
        // The person info storage outlives an earlier test's sign-in.
        (RuntimeEnvironment.getApplication() as App).appComponent.personInfoRepository.clearPersonInfo()
        val activity = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.premium_container) != null }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.premium_container) is NotAuthorizedFragment)
        activity.findViewById<View>(R.id.premium_state_button).performClick()
        assertEquals(AuthorizationMethodsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
