package com.app.livesets.presentation

import android.content.ComponentName
import android.content.Intent
import android.view.View
import com.app.App
import com.app.data.MusicService
import com.app.livesets.model.PublishedLiveSet
import com.squareup.picasso.PicassoProvider
import free.solnoto.net.R
import ids.LiveSetId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PublishedLiveSetTracksActivityTest {

    /** Robolectric can't bind the mini player to the music service; Picasso's provider isn't created by it. */
    @Before
    fun refuseMusicService() {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** A published set opens its screen; no endpoint serves its tracks, so the set's problem view shows instead of the list. */
    @Test
    fun publishedSetOpensWithoutTracks() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, PublishedLiveSetTracksActivity::class.java)
            .putExtra("published_live_set", PublishedLiveSet(LiveSetId(42), "Morning", "", 5))
        val screen = Robolectric.buildActivity(PublishedLiveSetTracksActivity::class.java, intent).setup().get()

        assertFalse(screen.isFinishing)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.lists_item_problem).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.list_view).visibility)
    }
}
