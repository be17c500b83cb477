package app.ui.player

import app.network.ApiFactoryServer
import android.content.ComponentName
import app.cipher.TrackDatabase
import com.app.data.MusicService
import com.app.idleUntil
import com.app.ui.activity.MainActivity
import net.solnoto.core.model.Track
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyMusicScreenTest {
    /** The screen reaches the app's API: the stand-in's, as ApiFactory keeps the first base URL of the process. */
    @get:Rule
    val api = ApiFactoryServer()


    @Test
    fun myMusicTabShowsTheStoredTracks() {
        val context = RuntimeEnvironment.getApplication()
        // The music service isn't what is tested here: its binding is refused.
        shadowOf(context).declareComponentUnbindable(ComponentName(context, MusicService::class.java))
        val stored = listOf(9101L, 9102L)
        for (version in stored) {
            TrackDatabase.getInstance(context).saveTrack(Track(1, version).apply {
                songTitle = "Stored $version"; artist.name = "Kraftwerk"; title = "320"; durationText = "3:15"; trackId = "5"
            })
        }

        // The drawer's "my music" opens its pager on the stored tracks' tab.
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.playlistSectionIntent(context, 0))
            .setup().get()
        val shown = {
            activity.supportFragmentManager.fragments.filterIsInstance<PlayerFragment>().firstOrNull()
                ?.getAdapter()?.items?.map { (it as Track).version }.orEmpty()
        }
        idleUntil { shown().containsAll(stored) }

        assertTrue(shown().toString(), shown().containsAll(stored))
    }
}
