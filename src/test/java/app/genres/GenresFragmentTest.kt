package app.genres

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.idleUntil
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.network.ApiFactoryServer

/** The genres tab, with the genres feature the app sets up at start over its main Retrofit. */
@RunWith(RobolectricTestRunner::class)
class GenresFragmentTest {

    @get:Rule
    val api = ApiFactoryServer()

    @Test
    fun genresTabShowsTheServersGenres() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GenresFragment())
            .commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.genres_list)

        idleUntil { list.adapter!!.itemCount > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals(4, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.genre_title)
        assertEquals("Rock", first.text.toString())
    }
}
