package com.app.ui.activity

import androidx.viewpager.widget.ViewPager
import app.network.ApiFactoryServer
import com.app.StartApp
import com.google.android.material.tabs.TabLayout
import free.solnoto.net.R
import net.solnoto.mobile.ui.widget.CompositeToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    // The home lists load from the API stand-in.
    @get:Rule
    val api = ApiFactoryServer()

    @Test
    fun launcherShowsHomeWithToolbarAndTabs() {
        val application = RuntimeEnvironment.getApplication()
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)
        assertNotNull(launch)
        val activity = StartApp.launchedActivity(launch!!) as MainActivity

        assertTrue(activity.findViewById<CompositeToolbar>(R.id.toolbar).isShown)
        assertEquals(application.getString(R.string.hamburger_menu_home), activity.title.toString())

        val pager = activity.findViewById<ViewPager>(R.id.pager)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        val pages = pager.adapter!!.count
        assertEquals(pages, tabs.tabCount)
        assertEquals(application.getString(R.string.tab_title_popular), tabs.getTabAt(0)!!.text.toString())
        assertEquals(0, tabs.selectedTabPosition)
    }
}
