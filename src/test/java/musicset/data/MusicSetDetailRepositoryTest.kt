package musicset.data

import analytics.AnalyticsTracker
import app.logging3.AppLogger
import app.model.TrackMapper
import app.retrofit.gson.GsonConverterFactory
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import net.solnoto.core.model.Track
import net.solnoto.core.model.dto.track.TrackDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Result2
import retrofit2.Retrofit
import server.ApiServerRule
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MusicSetDetailRepositoryTest {

    @get:Rule
    val api = ApiServerRule()
    private val server get() = api.server
    private val mappedNames = mutableListOf<String>()

    /** Wired as the app's ObreLioModule does: api, data source with logger and track mapper, repository. */
    private fun repository(): MusicSetDetailRepository {
        val retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.createDefault())
            .build()
        val logger = AppLogger(object : AnalyticsTracker {
            override fun track(action: String, category: String, params: Map<String, String>) {}
            override fun log(event: String) {}
            override fun reportEvent(category: String, action: String) {}
            override fun reportEventWithParameters(category: String, action: String, params: Map<String, String>) {}
        })
        val trackMapper = object : TrackMapper {
            override fun mapTracks(tracksDto: List<TrackDto>): List<Track> {
                mappedNames += tracksDto.map { it.name }
                return tracksDto.map { Track(1, it.id) }
            }
        }
        return MusicSetDetailRepository(
            MusicSetDetailDataSource(retrofit.create(MusicSetDetailApi::class.java), logger, trackMapper)
        )
    }

    @Test
    fun musicSetDetailByUrlHasTheSetAndItsTracks() {
        val result = runBlocking { repository().getMusicSetDetailByUrl("evening-mix") }

        val expected = JsonParser.parseString(URL(server.baseUrl() + "musicset/detail?url=evening-mix").readText())
            .asJsonObject
        val expectedTracks = expected.getAsJsonArray("tracks").map { it.asJsonObject.get("track").asString }
        val set = (result as Result2.Success).value
        assertEquals(expected.getAsJsonObject("musicSet").get("name").asString, set.name)
        assertTrue(expectedTracks.isNotEmpty())
        assertEquals(expectedTracks, mappedNames)
        assertEquals(expectedTracks.size, set.tracks.size)
    }

    @Test
    fun unknownMusicSetGivesAnError() {
        val result = runBlocking { repository().getMusicSetDetailById("999999") }

        assertTrue(result is Result2.Error)
    }
}
