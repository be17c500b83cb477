package app.toptracks

import analytics.AnalyticsTracker
import android.app.Application
import app.logging3.AppLogger
import app.retrofit.gson.GsonConverterFactory
import com.google.gson.JsonParser
import core.TrackMapper
import java.net.URL
import kotlinx.coroutines.runBlocking
import net.solnoto.core.model.Track
import net.solnoto.core.model.dto.track.TrackDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.Result2
import retrofit2.Retrofit
import server.ApiServerRule

/**
 * The top tracks come from the API stand-in's "top" page through the app's data source and
 * repository; loading more asks for the next page through the same source.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopTracksLoadTest {
    @get:Rule
    val api = ApiServerRule()
    private val server get() = api.server

    private fun topIds(page: Int) = JsonParser.parseString(URL(server.baseUrl() + "top?page=$page").readText())
        .asJsonObject.getAsJsonArray("tracks").map { it.asJsonObject.get("id").asLong }

    @Test
    fun topTracksLoadPageByPage() = runBlocking {
        val retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.createDefault())
            .build()
        val mapper = object : TrackMapper {
            override fun map(tracksDto: List<TrackDto>): List<Track> = tracksDto.map { Track(1, it.id) }
        }
        val logger = AppLogger(object : AnalyticsTracker {
            override fun track(action: String, category: String, params: Map<String, String>) {}
            override fun log(event: String) {}
            override fun reportEvent(category: String, action: String) {}
            override fun reportEventWithParameters(category: String, action: String, params: Map<String, String>) {}
        })
        val repository = TopTracksRepository(
            TopTracksDataSource(retrofit.create(TrackPageApi::class.java), mapper, logger)
        )

        val list = (repository.getPopularTracks(1) as Result2.Success).value!!
        val first = topIds(1)
        assertTrue(first.isNotEmpty())
        assertEquals(first, list.getLoadedItems().map { it.version })

        if (list.hasNextPage()) {
            list.loadMore()
            assertEquals(first + topIds(2), list.getLoadedItems().map { it.version })
        }
    }
}
