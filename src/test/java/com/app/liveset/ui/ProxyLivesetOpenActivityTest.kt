package com.app.liveset.ui

import android.view.View
import com.app.idleUntil
import com.app.ui.activity.MainActivity
import free.solnoto.net.R
import ids.LiveSetId
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServerRule

/** Opened for a live set id, the proxy screen shows its progress while it loads the set; a set the API can't give opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class ProxyLivesetOpenActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val apiServer = ApiServerRule()
    }

    @Test
    fun unknownLiveSetOpensTheMainScreen() {
        val intent = ProxyLivesetOpenActivity.createIntent(RuntimeEnvironment.getApplication(), LiveSetId(41L))
        val activity = Robolectric.buildActivity(ProxyLivesetOpenActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progress).visibility)

        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
