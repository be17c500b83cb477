package com.app.receivers

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** solnoto.fm asks the app, by a broadcast to the receiver the manifest declares, whether the user is signed in. */
@RunWith(RobolectricTestRunner::class)
class SocialFmReceiverTest {

    @Test
    fun answersSolnotoFmThatNoOneIsSignedIn() {
        val app = RuntimeEnvironment.getApplication()

        app.sendBroadcast(Intent().setComponent(ComponentName(app, SocialFmReceiver::class.java)))
        shadowOf(Looper.getMainLooper()).idle()

        val answer = shadowOf(app).broadcastIntents.single { it.action == "solnoto.fm.receiver.social" }
        assertEquals("solnoto.fm", answer.`package`)
        assertFalse(answer.getBooleanExtra("isAuth", true))
    }
}
