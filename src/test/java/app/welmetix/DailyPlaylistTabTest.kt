package app.welmetix

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiFactoryServer
import com.app.StartApp
import com.app.idleUntil
import com.google.android.material.tabs.TabLayout
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DailyPlaylistTabTest {

    @get:Rule
    val api = ApiFactoryServer()

    /** The home screen's "For you" tab shows the day's section and the five tracks the API picks for the day. */
    @Test
    fun forYouTabShowsTheDaysPlaylist() {
        val application = RuntimeEnvironment.getApplication()
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        val activity = StartApp.launchedActivity(launch) as FragmentActivity
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        val title = application.getString(R.string.hamburger_menu_welmetix)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text.toString() == title }.select()

        idleUntil { dailyPlaylist(activity.supportFragmentManager)?.view?.let(StartApp::listShown) == true }

        val list = dailyPlaylist(activity.supportFragmentManager)!!.requireView().findViewById<RecyclerView>(R.id.list)
        assertEquals(1 + 5, list.adapter!!.itemCount)
    }

    private fun dailyPlaylist(fragments: FragmentManager): DorveLioFragment? =
        fragments.fragments.firstNotNullOfOrNull { it as? DorveLioFragment ?: dailyPlaylist(it.childFragmentManager) }
}
