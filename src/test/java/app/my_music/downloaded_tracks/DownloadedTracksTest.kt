package app.my_music.downloaded_tracks

import app.cipher.TrackDatabase
import kotlinx.coroutines.runBlocking
import net.solnoto.core.model.Track
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadedTracksTest {

    private val database = TrackDatabase.getInstance(RuntimeEnvironment.getApplication())
    private val downloads: DownloadedTracksRepository =
        DownloadedTracksRepositoryImpl(DownloadedTracksDataSource2(database))

    private fun track(version: Long, artist: String, song: String) = Track(1, version).apply {
        songTitle = song
        this.artist.name = artist
        title = "320"
        durationText = "3:15"
        trackId = "5"
    }

    @Test
    fun aSearchWithoutDownloadedMatchesIsAnError() = runBlocking {
        database.upsertTrack(track(64L, "Vangelis", "Opal"))

        val result = downloads.getDownloadedTracksWithArtistSort("vangelis")
        assertNull(result.data)
        assertEquals(404, (result.error as app.model.HttpException).code)
    }
}
