package app.downloadqueue

import app.cipher.TrackDatabase
import kotlinx.coroutines.runBlocking
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadQueueTest {

    private fun track(version: Long, status: Track.DownloadStatus) = Track(1, version).apply {
        songTitle = "Song $version"
        artist.name = "Band"
        title = "320"
        durationText = "3:15"
        trackId = "5"
        this.status = status
    }

    @Test
    fun queueListsTracksBeingDownloadedButNotFinishedOnes() = runBlocking {
        val database = TrackDatabase.getInstance(RuntimeEnvironment.getApplication())
        database.upsertTrack(track(21L, Track.DownloadStatus.QUEUED_FOR_DOWNLOAD))
        database.saveTrack(track(22L, Track.DownloadStatus.READY))

        val queue = DownloadQueueRepository(database).getDownloadQueue()

        assertEquals(listOf(21L), queue.map { it.version })
    }
}
