package com.app.technicalsupport.presentation

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.network.ApiFactoryServer
import app.registration.EmailPreferences
import com.app.idleUntil
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The tech support screen sends the user's message with the device's report to the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class TechSupportActivityTest {

    @get:Rule
    val api = ApiFactoryServer()

    private val activity by lazy { Robolectric.buildActivity(TechSupportActivity::class.java).setup().get() }

    private fun send(email: String, message: String) {
        activity.findViewById<EditText>(R.id.support_email)!!.setText(email)
        activity.findViewById<EditText>(R.id.support_message)!!.setText(message)
        activity.findViewById<View>(R.id.support_send)!!.performClick()
    }

    @Test
    fun sendingDeliversTheMessageAndKeepsTheEmail() {
        send("listener@example.com", "The player stops after the first track")

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.support_progress)!!.visibility)
        idleUntil { activity.findViewById<View>(R.id.support_progress)!!.visibility == View.GONE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.support_progress)!!.visibility)
        // Had the server refused it, the message would have gone to a mail app (see below).
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("listener@example.com", EmailPreferences(activity).getUserEmail())
        // The next visit of the screen fills the e-mail in again.
        val again = Robolectric.buildActivity(TechSupportActivity::class.java).setup().get()
        assertEquals("listener@example.com", again.findViewById<EditText>(R.id.support_email)!!.text.toString())
    }

    @Test
    fun invalidEmailAndEmptyMessageAreFlaggedAndNothingIsSent() {
        send("not an address", "")

        assertNotNull(activity.findViewById<EditText>(R.id.support_email)!!.error)
        assertNotNull(activity.findViewById<EditText>(R.id.support_message)!!.error)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.support_progress)!!.visibility)
        assertEquals("", EmailPreferences(activity).getUserEmail())
    }

    @Test
    fun whenTheServerIsDownTheMessageGoesToAMailApp() {
        api.server.stop()
        send("listener@example.com", "Downloads never finish")

        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Downloads never finish"))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("OS API Level"))
    }
}
