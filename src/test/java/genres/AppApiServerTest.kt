package genres

import android.app.Application
import app.retrofit.gson.GsonConverterFactory
import app.usergeo.GeoApi
import callator.DorveLioApi
import com.app.model.ErrorResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import server.ApiServerRule

/**
 * The app's API clients, made the way AppDataModule makes them, reach the stand-in API server through the
 * solnoto.api.url setting and read its answers and its errors with the app's own DTOs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppApiServerTest {
    @get:Rule
    val api = ApiServerRule()
    private val server get() = api.server
    private lateinit var retrofit: Retrofit

    @Before
    fun startServer() {
        retrofit = Retrofit.Builder()
            .baseUrl(GeoApi.baseUrl)
            .addConverterFactory(GsonConverterFactory.createDefault())
            .build()
    }

    @Test
    fun genresAndDailyPlaylistComeFromTheServer() = runBlocking {
        val genres = retrofit.create(GenresApi::class.java)
        assertEquals(listOf("Rock", "Pop", "Jazz", "Electronic"), genres.fetchGenres(null).map { it.engName })
        val jazz = genres.fetchTracks("jazz", 1, 2)
        assertEquals(2, jazz.tracks.size)
        assertEquals(2, jazz.pagesCount)
        assertTrue(jazz.tracks.all { it.artistName == "Midnight Quartet" })

        val daily = retrofit.create(DorveLioApi::class.java)
        val today = daily.fetchDorveLio(false, "install-1")
        assertTrue(today.isFirst)
        assertTrue(today.tracks.none { it.explicitDto.trackContentTags.isNotEmpty() })
        assertEquals(today.tracks.map { it.id }, daily.fetchDorveLio(false, "install-1").tracks.map { it.id })
        assertFalse(daily.fetchDorveLio(false, "install-1").isFirst)
    }

    @Test
    fun badRequestsGetTheErrorsTheAppReads() = runBlocking {
        val unknownGenre = runCatching {
            retrofit.create(GenresApi::class.java).fetchTracks("polka", 1, 20)
        }.exceptionOrNull() as HttpException
        assertEquals(404, unknownGenre.code())

        val geo = retrofit.create(GeoApi::class.java)
        val refused = runCatching { geo.fetchUserGeo("no-such-token") }.exceptionOrNull() as HttpException
        assertEquals(401, refused.code())
        val error = ErrorResponse.newInstance(refused.response()!!.errorBody()!!.string())
        assertEquals(4, error!!.code)
    }
}
