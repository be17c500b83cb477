package playlist.data

import android.content.ContentValues
import app.cipher.TrackDatabase
import app.data.source.PlaylistTable
import com.app.data.source.PlaylistProvider
import kotlinx.coroutines.runBlocking
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlaylistJobTest {

    @Test
    fun createdPlaylistHoldsTheTrackAddedToIt() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(PlaylistProvider::class.java, "free.solnoto.net.playlist")
        val database = TrackDatabase.getInstance(app)
        val playlists = PlaylistDataSource2(database)
        val playlistTracks = PlaylistTracksDataSource2(database)

        val playlistId = playlists.createPlaylist("Road trip", false).data!!
        // The track is stored, then linked to the playlist through the playlist provider, as the app does.
        val track = Track(1, 4242L).apply {
            songTitle = "Song"
            artist.name = "Band"
            title = "320"
            durationText = "3:15"
            trackId = "5"
        }
        database.saveTrack(track)
        app.contentResolver.insert(PlaylistTable.CONTENT_URI, ContentValues().apply {
            put("track_id", track.size)
            put("playlist_id", playlistId)
        })

        val created = playlists.getPlaylists().data!!.single { it.id == playlistId }
        assertEquals("Road trip", created.name)
        assertEquals(1, created.trackCount)
        val tracks = playlistTracks.getPlaylistTracks(playlistId).data!!
        assertEquals(listOf(4242L), tracks.map { it.version })
        assertTrue(playlists.getPlaylistsByQuery("Road").data!!.any { it.id == playlistId })
    }

    @Test
    fun trackTakenOutOfFavouritesLeavesIt() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(PlaylistProvider::class.java, "free.solnoto.net.playlist")
        val database = TrackDatabase.getInstance(app)
        val playlistTracks = PlaylistTracksDataSource2(database)
        val track = Track(1, 4343L).apply {
            songTitle = "Loved"
            artist.name = "Band"
            title = "320"
            durationText = "3:15"
            trackId = "5"
        }
        database.saveTrack(track)
        // Playlist 1 is the favourites playlist the database makes on creation.
        app.contentResolver.insert(PlaylistTable.CONTENT_URI, ContentValues().apply {
            put("track_id", track.size)
            put("playlist_id", 1L)
        })
        assertEquals(listOf(4343L), playlistTracks.getPlaylistTracks(1L).data!!.map { it.version })

        assertEquals(1, playlistTracks.removeTrackFromFavoritePlaylist(track).data)
        // An empty playlist reads as an error, not as an empty list.
        assertEquals(null, playlistTracks.getPlaylistTracks(1L).data)
    }
}
