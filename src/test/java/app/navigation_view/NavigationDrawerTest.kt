package app.navigation_view

import app.network.ApiFactoryServer
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import account.AccountHeader
import app.authorization.personinfo.PersonInfoInteractor
import app.cipher.AppPreferences
import app.news.ui.FeedPagerAdapter
import app.playhistory.PlayHistoryPagerAdapter
import com.app.App
import com.app.StartApp
import com.app.authorization.personinfo.ui.PersonInfoActivity
import com.app.authorization.ui.AuthorizationMethodsActivity
import com.app.goOnline
import com.app.technicalsupport.presentation.TechSupportActivity
import com.app.ui.activity.MainActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The main screen's drawer: from the launcher its rows lead where MainActivity sends their indices,
 * the sign-in row follows the person signed in and the night theme switch flips the theme; as MainActivity
 * builds it, its rows are the menu titles less the entries the app's graph disables, a tap reports the
 * entry's index, and the selected entry is marked.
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
    fun rowsFromTheLauncherOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication() as App
        // The person info storage outlives an earlier test's sign-in.
        app.appComponent.personInfoRepository.clearPersonInfo()
        val activity = launcher(app)
        val pager = activity.findViewById<ViewPager>(R.id.pager)

        tapRow(activity, "Feed")
        assertTrue(pager.adapter is FeedPagerAdapter)
        tapRow(activity, "Listened to")
        assertTrue(pager.adapter is PlayHistoryPagerAdapter)
        tapRow(activity, "Help")
        assertEquals(TechSupportActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tapRow(activity, "About")
        val about = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        assertTrue(about, about.matches(Regex("Version \\d.*")))

        val login = openDrawer(activity).findViewById<TextView>(R.id.login_button)
        assertEquals("Log in", login.text.toString())
        login.performClick()
        assertEquals(AuthorizationMethodsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun signInRowShowsThePersonSignedInAndOpensTheirProfile() {
        val app = RuntimeEnvironment.getApplication() as App
        goOnline()
        api.signInByEmail(app, "dora@mail.org", "Dora")
        val login = openDrawer(launcher(app)).findViewById<TextView>(R.id.login_button)

        assertEquals("Dora", login.text.toString())
        login.performClick()
        assertEquals(PersonInfoActivity::class.java.name, shadowOf(login.context as MainActivity).nextStartedActivity.component!!.className)
    }

    @Test
    fun nightThemeSwitchFlipsTheThemeAndItsStoredMode() {
        val app = RuntimeEnvironment.getApplication() as App
        val switch = openDrawer(launcher(app)).findViewById<SwitchCompat>(R.id.nightThemeSwitch)
        // The first commit's default is night.
        assertTrue(switch.isChecked)
        // AppCompat recreates every activity it holds when the mode changes, also those that earlier tests of this
        // process left behind with their windows torn down: the screen is made again below instead.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }

        switch.performClick()

        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppPreferences.getAppNightMode(app))
        assertFalse(openDrawer(launcher(app)).findViewById<SwitchCompat>(R.id.nightThemeSwitch).isChecked)
        // The next tests start in the first commit's mode, with this test's screen made in it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        shadowOf(Looper.getMainLooper()).idle()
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

        // "Radio" follows the radio ads flag (off by default) and "Invite friends" is never listed; the sign-in row
        // is a button and nothing names index 10.
        assertEquals(listOf("Home", "My music", "Feed", "Listened to", "About", "Settings", "Rate the app", "Help", "", "Night theme"), titles(menu))

        menu.getChildAt(3).performClick()
        assertEquals(listOf(3), clicked)

        controller.setSelectedIndex(3)
        layOut(drawer)
        assertTrue(menu.getChildAt(3).findViewById<View>(R.id.root).isSelected)
        assertFalse(menu.getChildAt(0).findViewById<View>(R.id.root).isSelected)
    }

    private fun launcher(app: App): MainActivity {
        goOnline()
        return StartApp.launchedLauncher() as MainActivity
    }

    /** The toolbar's menu button opens the drawer. */
    private fun openDrawer(activity: MainActivity): RecyclerView {
        shadowOf(activity).clickMenuItem(android.R.id.home)
        return layOut(activity.findViewById(R.id.drawer_layout))
    }

    private fun tapRow(activity: MainActivity, title: String) {
        val menu = openDrawer(activity)
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.menurow_title)?.text.toString() == title }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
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
        (0 until menu.childCount).mapNotNull { menu.getChildAt(it).findViewById<TextView>(R.id.menurow_title)?.text?.toString() }
}
