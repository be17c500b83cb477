package lyrics

import app.lyrics.LyricsRemoteSource
import app.lyrics.RemoteLyricsStore
import app.network.ApiFactoryServer
import com.app.App
import com.app.idleUntil
import com.app.lyrics.LyricsContentProvider
import io.reactivex.Maybe
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.lyrics.LyricsRepository as LyricsStoreRepository

/**
 * The player's lyrics panel, over the lyrics stores as PlayerViewGraph joins them: for a track whose text is
 * stored, opening the panel loads the text (through LyricsFetchConsumer and LyricsCompleteAction) and shows it.
 */
@RunWith(RobolectricTestRunner::class)
class LyricsPanelLoadTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun openingThePanelShowsTheStoredText() {
        Robolectric.setupContentProvider(LyricsContentProvider::class.java, "lyrics.provider.example")
        val app = RuntimeEnvironment.getApplication() as App
        val repository = LyricsRepositoryImpl(
            LyricsStoreRepository(LyricsRemoteSource(app.analytics), RemoteLyricsStore(app.contentResolver), app.getLyricsService()),
            app.lyricsStorage
        )
        val track = Track(3, 101)
        Maybe.wrap(repository.fetchLyrics(track)).blockingGet()

        val shown = mutableListOf<String>()
        val panel = LyricsCallbacks(repository)
        panel.attachView(object : LyricsView {
            override fun setLoading(isLoading: Boolean) {}
            override fun setLyricsHidden(isHide: Boolean) {}
            override fun setEmptyState(isEmpty: Boolean) {}
            override fun showProgress(progress: Int) {}
            override fun showLyricType(lyricsType: Int) {}
            override fun showLyricsText(lyricsText: String) { shown += lyricsText }
        })
        panel.saveLyrics(track)
        panel.cancelLoad(track)

        idleUntil { shown.isNotEmpty() }
        assertEquals(listOf("Out on the open water\nthe wind is on our side"), shown)
        panel.detach()
    }
}
