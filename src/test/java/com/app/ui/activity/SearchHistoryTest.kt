package com.app.ui.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.network.ApiFactoryServer
import com.app.StartApp
import com.app.idleUntil
import free.solnoto.net.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {

    @get:Rule
    val api = ApiFactoryServer()

    /** A search run from the toolbar is listed in the history the next time search opens with an empty field; a tap runs it again. */
    @Test
    fun aSearchIsListedInTheHistoryAndRunsAgainOnTap() {
        val activity = StartApp.launchedLauncher()
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        idleUntil { StartApp.listShown(pager) }

        shadowOf(activity).clickMenuItem(R.id.search)
        val field = activity.findViewById<AutoCompleteTextView>(R.id.atvSearch)
        field.setText("harbour")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { searchFound(pager, "Harbour Lights") }
        // An empty query closes search; then it is opened again with an empty field.
        field.setText("")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(activity).clickMenuItem(R.id.search)
        val history = { pager.findViewById<RecyclerView>(R.id.search_history_list) }
        idleUntil {
            // The history lists queries oldest first, after those of earlier tests: its end, this test's own query, is scrolled to.
            history()?.run { adapter?.let { scrollToPosition(it.itemCount - 1) } }
            texts(pager).let { "Search history" in it && "harbour" in it }
        }

        history().let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.first { "harbour" in texts(it) }.performClick()
        idleUntil { searchFound(pager, "Harbour Lights") }
    }

    /** The search's own result list shows [title]: the popular list of the page below may show it too. */
    private fun searchFound(pager: View, title: String) =
        pager.findViewById<RecyclerView>(R.id.search_tracks_list)?.let { title in texts(it) } == true

    private fun texts(view: View) = mutableListOf<String>().also { StartApp.collectTexts(view, it) }
}
