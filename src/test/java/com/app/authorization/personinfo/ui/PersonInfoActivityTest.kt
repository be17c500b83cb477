package com.app.authorization.personinfo.ui

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.network.ApiFactoryServer
import com.app.App
import com.app.authorization.ui.AuthorizationMethodsActivity
import com.app.goOnline
import com.app.idleUntil
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The person info screen as the drawer opens it, for a person signed in by e-mail on the API
 * stand-in: it shows the person; log-out, once confirmed, ends the session, asks for a sign-in and
 * closes.
 */
@RunWith(RobolectricTestRunner::class)
class PersonInfoActivityTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun showsThePersonAndLogsOut() {
        val app = RuntimeEnvironment.getApplication() as App
        goOnline()
        apiServer.signInByEmail(app, "fay@mail.org", "Fay")

        val activity = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get()
        assertEquals("Fay", activity.findViewById<TextView>(R.id.person_info_name).text.toString())
        assertEquals(activity.getString(R.string.person_info_no_subscription), activity.findViewById<TextView>(R.id.person_info_subscription).text.toString())

        activity.findViewById<TextView>(R.id.person_info_logout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(AuthorizationMethodsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(app.appComponent.personInfoRepository.getPersonInfo().isAuthorized())
    }

    /** The account's removal is followed by the log-out: the screen closes to the sign-in and the e-mail signs in no more. */
    @Test
    fun removingTheAccountSignsThePersonOut() {
        val app = RuntimeEnvironment.getApplication() as App
        goOnline()
        val auth = apiServer.signInByEmail(app, "ida@mail.org", "Ida")
        val activity = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get()

        activity.findViewById<TextView>(R.id.person_info_remove_account).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.remove_account_confirm_button).performClick()
        idleUntil { activity.isFinishing }

        assertEquals(AuthorizationMethodsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(app.appComponent.personInfoRepository.getPersonInfo().isAuthorized())
        val error = apiServer.offMain { app.tokenDataSource.syncTokens(); auth.loginWithCredentials("ida@mail.org", "secret1").blockingGet() }
        assertEquals(3, (error as errors.CodedException).code)
    }
}
