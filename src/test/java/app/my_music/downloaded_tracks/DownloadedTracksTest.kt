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
    fun myMusicListsOnlyDownloadedTracksByArtistAndFindsThemBySearch() = runBlocking {
        // A downloaded track is saved as ready; one only seen in a list is stored as it is.
        database.saveTrack(track(61L, "Zebra", "Quartz night"))
        database.saveTrack(track(62L, "Abba", "Quartz day"))
        database.upsertTrack(track(63L, "Moby", "Quartz noon"))

        val byArtist = downloads.getDownloadedTracksWithArtistSort("quartz").data!!.tracks.getLoadedItems()
        assertEquals(listOf(62L, 61L), byArtist.map { it.version })

        val found = downloads.getDownloadedTracksWithArtistSort("zebra quartz").data!!.tracks.getLoadedItems()
        assertEquals(listOf(61L), found.map { it.version })
    }

    @Test
    fun aSearchWithoutDownloadedMatchesIsAnError() = runBlocking {
        database.upsertTrack(track(64L, "Vangelis", "Opal"))

        val result = downloads.getDownloadedTracksWithArtistSort("vangelis")
        assertNull(result.data)
        assertEquals(404, (result.error as app.model.HttpException).code)
    }
}
