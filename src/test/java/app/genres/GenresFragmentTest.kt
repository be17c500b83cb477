package app.genres

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.App
import com.app.StartApp
import com.app.idleUntil
import com.google.android.material.tabs.TabLayout
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.network.ApiFactoryServer
import sections.MainSection
import server.ApiServer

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

    /** Opened offline, the Genres tab shows its connection problem; when the connection comes back, it loads the genres. */
    @Test
    fun genresTabOpenedOfflineLoadsWhenTheConnectionComesBack() {
        val app = RuntimeEnvironment.getApplication() as App
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setDefaultNetworkActive(false)
        val port = api.server.port()
        api.server.stop()
        val main = StartApp.launchedLauncher()
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(MainSection.SECTION_GENRES.position)!!.select()
        val problem = main.findViewById<View>(R.id.genres_problem)
        idleUntil { problem.visibility == View.VISIBLE }

        api.server = ApiServer.start(port)
        connectivity.setDefaultNetworkActive(true)
        app.networkStateManager.get().setConnected(true)

        idleUntil { StartApp.listShown(main.findViewById(R.id.genres_list)) }
        assertEquals(View.GONE, problem.visibility)
    }
}
