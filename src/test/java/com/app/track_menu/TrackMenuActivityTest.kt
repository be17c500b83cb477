package com.app.track_menu

import android.content.Intent
import android.widget.TextView
import com.app.Track
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackMenuActivityTest {

    @Test
    fun showsTheTracksNamesAndCloseFinishesIt() {
        val track = Track(0).apply {
            setTitle("Yellow")
            artist.setName("Coldplay")
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), TrackMenuActivity::class.java)
            .putExtra("extra_track", track)
        Robolectric.buildActivity(TrackMenuActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            assertEquals("Yellow", activity.findViewById<TextView>(R.id.track_menu_song_name).text.toString())
            assertEquals("Coldplay", activity.findViewById<TextView>(R.id.track_menu_artist_name).text.toString())

            activity.findViewById<TextView>(R.id.btn_menu_close).performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
