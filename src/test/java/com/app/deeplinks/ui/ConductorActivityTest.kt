package com.app.deeplinks.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import app.network.ApiFactoryServer
import com.app.ui.activity.MainActivity
import com.app.ui.artist.activity.ArtistTracksActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Links on the app's site and the custom actions reach the deep-link activity through the manifest; it opens the
 * screen they name and closes.
 */
@RunWith(RobolectricTestRunner::class)
class ConductorActivityTest {
    /** The app's start reaches its API: the stand-in's, as ApiFactory keeps the first base URL of the process. */
    @get:Rule
    val api = ApiFactoryServer()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun musicOnTheDeviceMayBeRead() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
    }

    /** Android picks the activity for the intent from the manifest and starts it; returns the screen it opened on top. */
    private fun open(intent: Intent): Intent {
        val picked = app.packageManager.resolveActivity(intent.setPackage(app.packageName), 0)!!.activityInfo.name
        assertEquals(ConductorActivity::class.java.name, picked)
        val activity = Robolectric.buildActivity(ConductorActivity::class.java, intent).create().get()
        assertTrue(activity.isFinishing)
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun sharedArtistLinkOpensTheArtistsTracks() {
        val screen = open(Intent(Intent.ACTION_VIEW, Uri.parse("https://musicapp.example/artist/7")))

        assertEquals(ArtistTracksActivity::class.java.name, screen.component!!.className)
        assertEquals(7L, screen.getLongExtra("extra_artist_id", 0))
    }

    @Test
    fun downloadListActionOpensMyMusicOnItsDownloadedTracks() {
        val screen = open(Intent("net.solnoto.mobile.customactions.DOWNLOAD_LIST_FRAGMENT"))

        assertEquals(MainActivity::class.java.name, screen.component!!.className)
        assertEquals(1, screen.getIntExtra("free.solnoto.netmainActivityMode", -1))
        assertEquals(0, screen.getIntExtra("free.solnoto.netmainActivitySection", -1))
    }
}
