package app.interactors

import app.cipher.TrackDatabase
import kotlinx.coroutines.runBlocking
import net.solnoto.core.model.Track
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TrackInteractorTest {

    @Test
    fun deletedDownloadLeavesTheDiskAndTheDatabase() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val database = TrackDatabase.getInstance(app)
        val file = File(app.filesDir, "song.mp3").apply { writeText("audio") }
        val track = Track(1, 5151L).apply {
            songTitle = "Song"
            artist.name = "Band"
            title = "320"
            durationText = "3:15"
            trackId = "5"
            coverUrl = file.path
        }
        database.saveTrack(track)
        assertTrue(database.isTrackReady(track))

        // The file is the app's own download, unknown to the media store: it goes without asking.
        assertTrue(TrackInteractor().deleteTrack(app, track))

        assertFalse(file.exists())
        assertFalse(database.isTrackReady(track))
    }
}
