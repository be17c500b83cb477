package app.cache.tracks

import app.cipher.TrackDatabase
import app.lyrics.LocalLyricsStore
import app.lyrics.LyricsRemoteSource
import app.lyrics.LyricsRepository
import app.lyrics.RemoteLyricsStore
import app.network.ApiFactoryServer
import com.app.App
import com.app.data.source.PlaylistProvider
import com.app.lyrics.LyricsContentProvider
import com.cyronix.api.stats.eventconsumer.statsevent.ActionTypeContext
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import net.solnoto.core.model.LyricInfo
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playlist.data.PlaylistDataSource2
import playlist.data.PlaylistTracksDataSource2

/**
 * Tracks are saved into a playlist through the app's track storage (wired as PlaylistModule does), which
 * fetches their lyrics from the API stand-in first.
 */
@RunWith(RobolectricTestRunner::class)
class TrackCacheTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    private lateinit var app: App
    private lateinit var database: TrackDatabase
    private lateinit var storage: TrackStorage
    private lateinit var playlistTracks: PlaylistTracksDataSource2

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(PlaylistProvider::class.java, "free.solnoto.net.playlist")
        Robolectric.setupContentProvider(LyricsContentProvider::class.java, "lyrics.provider.example")
        app = RuntimeEnvironment.getApplication() as App
        database = TrackDatabase.getInstance(app)
        playlistTracks = PlaylistTracksDataSource2(database)
        storage = SqliteTrackRepository(
            app.contentResolver,
            database,
            LyricsRepository(LyricsRemoteSource(app.analytics), RemoteLyricsStore(app.contentResolver), LocalLyricsStore(app))
        )
    }

    private fun track() = Track(3, 109L).apply {
        songTitle = "Last Call"
        artist.name = "Midnight Quartet"
        title = "320"
        durationText = "3:15"
        trackId = "5"
        status = Track.DownloadStatus.READY
        lyrics = listOf(LyricInfo(1090L, 1))
    }

    @Test
    fun savedTrackIsListedWithItsLyricsUntilRemoved() = runBlocking {
        val playlistId = PlaylistDataSource2(database).createPlaylist("Sea songs", true).data!!

        assertTrue(Single.wrap(storage.saveTrack(track(), playlistId)).blockingGet())

        val listed = playlistTracks.getPlaylistTracks(playlistId).data!!
        assertEquals(listOf(109L), listed.map { it.version })
        assertEquals(database.getIdByTrackId(109L), listed.single().size)
        // Its lyric, fetched from the server, is stored with it.
        assertEquals(listOf(1090L), database.getTracksByPlaylist(-1).single { it.version == 109L }.lyrics!!.map { it.id }.distinct())
        assertTrue(Single.wrap(storage.isCached(playlistId)).blockingGet())

        database.removeTrackFromPlaylist(listed.single(), playlistId.toInt(), ActionTypeContext.USER)
        // An empty playlist reads as an error, not as an empty list.
        assertEquals(null, playlistTracks.getPlaylistTracks(playlistId).data)
    }

    @Test
    fun trackAlreadyInThePlaylistIsNotLinkedTwice() = runBlocking {
        val playlistId = PlaylistDataSource2(database).createPlaylist("Twice", false).data!!
        assertTrue(Single.wrap(storage.saveTrack(track(), playlistId)).blockingGet())

        // The second link breaks the playlist's unique (track, playlist) rule: reported as false, not as an error.
        assertFalse(Single.wrap(storage.saveTrack(track(), playlistId)).blockingGet())
        assertEquals(listOf(109L), playlistTracks.getPlaylistTracks(playlistId).data!!.map { it.version })
    }
}
