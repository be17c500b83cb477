package com.app.ui.activity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import androidx.viewpager.widget.ViewPager
import app.network.ApiFactoryServer
import com.app.StartApp
import com.app.idleUntil
import free.solnoto.net.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloseSearchTest {

    @get:Rule
    val api = ApiFactoryServer()

    /** Search swaps the home pager's adapter; closing it swaps the home adapter back, with its own pages. */
    @Test
    fun closingSearchShowsThePopularTracksAgain() {
        val application = RuntimeEnvironment.getApplication()
        val activity = StartApp.launchedActivity(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        idleUntil { StartApp.listShown(pager) && texts(pager).isNotEmpty() }
        val popular = texts(pager)

        shadowOf(activity).clickMenuItem(R.id.search)
        val field = activity.findViewById<AutoCompleteTextView>(R.id.atvSearch)
        field.setText("storm")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { "Storm Warning" in texts(pager) }
        // An empty query closes search.
        field.setText("")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { StartApp.listShown(pager) && texts(pager) == popular }
    }

    private fun texts(view: View) = mutableListOf<String>().also { StartApp.collectTexts(view, it) }
}
