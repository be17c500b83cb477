package app.genres

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.TrackMapper
import app.retrofit.gson.GsonConverterFactory
import free.solnoto.net.R
import genres.di.GenresComponentHolder
import genres.di.GenresDependencies
import net.solnoto.core.model.Track
import net.solnoto.core.model.dto.track.TrackDto
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import server.ApiServerRule

@RunWith(RobolectricTestRunner::class)
class GenresFragmentTest {

    @get:Rule
    val api = ApiServerRule()
    private val server get() = api.server

    @Before
    fun startServer() {
        // As the app's GenresFeatureModule does: the genres feature gets the app's Retrofit.
        val retrofit = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.createDefault())
            .build()
        GenresComponentHolder.init(object : GenresDependencies {
            override val retrofit: Retrofit = retrofit
            override val trackMapper: TrackMapper = object : TrackMapper {
                override fun mapTracks(tracksDto: List<TrackDto>): List<Track> = emptyList()
            }
        })
    }

    @Test
    fun genresTabShowsTheServersGenres() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GenresFragment())
            .commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.genres_list)

        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals(4, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.genre_title)
        assertEquals("Rock", first.text.toString())
    }
}
