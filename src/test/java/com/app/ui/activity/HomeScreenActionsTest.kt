package com.app.ui.activity

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.network.ApiFactoryServer
import app.search.SearchFragment
import com.app.StartApp
import com.app.goOnline
import com.app.idleUntil
import com.app.model.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import free.solnoto.net.R
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pager.FragmentPagerBase
import sections.HomeTab

/** What a user does on the home screen the launcher opens: a tab, a track's menu, the search. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenActionsTest {

    @get:Rule
    val api = ApiFactoryServer()

    private val application = RuntimeEnvironment.getApplication()

    private fun launch(): MainActivity {
        goOnline()
        return StartApp.launchedActivity(application.packageManager.getLaunchIntentForPackage(application.packageName)!!) as MainActivity
    }

    private fun <T : View> shown(view: View, type: Class<T>): List<T> = when {
        view.visibility != View.VISIBLE -> emptyList()
        type.isInstance(view) -> listOf(type.cast(view))
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun forHerTabListsTheWomanCompilation() {
        val activity = launch()
        val position = HomeTab.instance.womanTab().position
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(position)!!.select()

        // The tab's page, as the home pager made it (Robolectric doesn't animate the pager's scroll to it); its list
        // laid out tall enough for all its rows.
        val pages = activity.findViewById<ViewPager>(R.id.pager).adapter as FragmentPagerBase
        idleUntil {
            val list = pages.getFragmentAt(position)?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return@idleUntil false
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            shown(list, TextView::class.java).filter { it.id == R.id.musicSetList_name }.map { it.text.toString() }.toSet() ==
                setOf("Evening Mix", "Workout Mix")
        }
    }

    @Test
    fun sharingATrackLinksTheTrackItNames() {
        val activity = launch()
        val decor = activity.window.decorView
        lateinit var row: BaseViewHolder
        idleUntil {
            val rows = shown(decor, RecyclerView::class.java).flatMap { list ->
                (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? BaseViewHolder }
            }
            // Sharing an explicit track is refused with a message.
            rows.firstOrNull { it.binding?.track?.hasLabels() == false }?.also { row = it } != null
        }
        while (shadowOf(activity).nextStartedActivity != null) Unit
        row.itemView.findViewById<View>(R.id.trackMenuButton).performClick()
        val menu = shadowOf(application).latestPopupWindow.contentView
        shown(menu, Button::class.java).first { it.text == application.getString(R.string.share) }.performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = Regex("Listen to (.+) https://musicapp.example/artist/(\\d+)/track/(\\d+)\n").find(text)
        assertNotNull(text, link)
        val (name, artistId, trackId) = link!!.destructured
        val track = JsonParser.parseString(URL(api.server.baseUrl() + "track/$trackId").readText()).asJsonObject.getAsJsonObject("track")
        assertEquals(name, track["artistName"].asString + " - " + track["track"].asString)
        assertEquals(artistId, track["artistId"].asString)
    }

    @Test
    fun searchWithNoResultsSaysNothingFound() {
        val activity = launch()
        val field = activity.findViewById<TextView>(R.id.atvSearch)
        field.performClick()
        lateinit var search: SearchFragment
        idleUntil { activity.supportFragmentManager.fragments.firstOrNull { it is SearchFragment }?.also { search = it as SearchFragment } != null }
        field.text = "zzzz"
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val status = search.requireView().findViewById<TextView>(R.id.tvStatus)
        val expected = "zzzz " + application.getString(R.string.result_not_found)
        idleUntil { status.isShown && status.text.toString() == expected }
    }
}
