package com.app.liveset.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.app.Track
import com.app.livesets.model.ActiveLiveSet
import com.google.android.material.tabs.TabLayout
import free.solnoto.net.R
import ids.LiveSetId
import trackinfo.TrackInfoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * An active live set opens on its screen: the set's title in the action bar, its live and set
 * track pages as tabs; offline it shows why it can't join the set.
 */
@RunWith(RobolectricTestRunner::class)
class ActiveLiveSetActivityTest {

    @Test
    fun activeLiveSetOpensWithItsTwoPages() {
        val set = ActiveLiveSet(LiveSetId(41L), "Night", "http://x/41.png", 0, 1700000000L, 12)
        val intent = Intent(RuntimeEnvironment.getApplication(), ActiveLiveSetActivity::class.java)
            .putExtra("extra_active_liveset", set)
        val activity = Robolectric.buildActivity(ActiveLiveSetActivity::class.java, intent).setup().get()

        assertFalse(activity.isFinishing)
        assertEquals("Night", activity.supportActionBar!!.title)
        assertEquals(2, activity.findViewById<TabLayout>(R.id.tabs).tabCount)

        // Offline, the set can't be joined: the screen says so and shows its problem view.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.liveset_network_error), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.liveset_problem_view).visibility)
    }

    /** Tracks queued while one track's info is shown get theirs in turn, each once the one before is closed. */
    @Test
    fun queuedTrackInfoShowsAfterTheShownOneIsClosed() {
        val set = ActiveLiveSet(LiveSetId(42L), "Day", "http://x/42.png", 0, 1700000000L, 3)
        val intent = Intent(RuntimeEnvironment.getApplication(), ActiveLiveSetActivity::class.java)
            .putExtra("extra_active_liveset", set)
        val activity = Robolectric.buildActivity(ActiveLiveSetActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun track(id: Long) = Track(2).apply { setRemoteId(id) }
        fun shownText() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

        activity.addTrackToQueue(track(7L))
        shadowOf(Looper.getMainLooper()).idle()
        activity.addTrackToQueue(track(8L))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Track 7", shownText())

        (activity.supportFragmentManager.findFragmentByTag(TrackInfoDialog.TAG) as DialogFragment).dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Track 8", shownText())
    }
}
