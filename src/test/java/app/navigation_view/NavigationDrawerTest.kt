package app.navigation_view

import app.network.ApiFactoryServer
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import account.AccountHeader
import app.authorization.personinfo.PersonInfoInteractor
import com.app.App
import free.solnoto.net.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import model.PersonInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The main screen's drawer as MainActivity builds it: its rows come from the menu titles less the
 * entries the app's graph disables, a tap reports the entry's index, and the selected entry is
 * marked.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationDrawerTest {
    /** The screen reaches the app's API: the stand-in's, as ApiFactory keeps the first base URL of the process. */
    @get:Rule
    val api = ApiFactoryServer()


    private val nobody = object : PersonInfoInteractor {
        override fun refresh() {}
        override fun getPersonInfo(): PersonInfo = PersonInfo.empty()
        override fun getPersonInfoFlow(): Flow<PersonInfo> = flowOf(PersonInfo.empty())
    }

    private val account = object : AccountHeader.Callback {
        override fun onLoginClick() {}
        override fun onProfileClick() {}
    }

    @Test
    fun drawerListsEnabledEntriesAndReportsTheTappedOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(R.layout.main)
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        val clicked = mutableListOf<Int>()
        val controller = NavigationViewController(
            drawer,
            { index -> clicked.add(index) },
            account,
            nobody,
            (activity.application as App).appComponent.navigationDisabledItemIndexInteractor
        )
        val menu = layOut(drawer)

        // "Backup" follows the radio ads flag (off by default) and "Premium" is never listed.
        assertEquals(listOf("Home", "My music", "Listened to", "Feed", "Settings", "Help"), titles(menu))

        menu.getChildAt(3).performClick()
        assertEquals(listOf(3), clicked)

        controller.setSelectedIndex(3)
        layOut(drawer)
        assertTrue(menu.getChildAt(3).findViewById<View>(R.id.root).isSelected)
        assertFalse(menu.getChildAt(0).findViewById<View>(R.id.root).isSelected)
    }

    private fun layOut(drawer: DrawerLayout): RecyclerView {
        shadowOf(Looper.getMainLooper()).idle()
        val spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        drawer.measure(spec, height)
        drawer.layout(0, 0, 1080, 1920)
        return drawer.findViewById(R.id.side_menu)
    }

    private fun titles(menu: RecyclerView): List<String> =
        (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.menurow_title).text.toString() }
}
