package net.solnoto.tv.ui.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ImageCardView
import com.app.StartApp
import com.app.idleUntil
import com.google.gson.JsonParser
import net.solnoto.tv.ui.R
import net.solnoto.tv.ui.TvApplication
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServerRule
import java.time.Duration

/** The TV search screen: typed text is searched once typing stops, and the tracks found are shown as cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TvApplication::class, qualifiers = "w960dp-h540dp-land-television")
class TvSearchActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val apiServer = ApiServerRule()
    }

    private val server get() = apiServer.server

    private fun cards(view: View): List<String> = when (view) {
        is ImageCardView -> listOf(view.titleText.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { cards(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun typedQueryShowsTheTracksFound() {
        val artist = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "genre?genre=1&page=1&limit=40").build())
            .execute().use { JsonParser.parseString(it.body!!.string()) }
            .asJsonObject["tracks"].asJsonArray[0].asJsonObject["artistName"].asString
        val found = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "search?query=$artist&page=1").build())
            .execute().use { JsonParser.parseString(it.body!!.string()) }
            .asJsonObject["tracks"].asJsonArray.map { it.asJsonObject["track"].asString }
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val fragment = activity.fragmentManager.findFragmentById(R.id.search_fragment) as SearchFragment

        fragment.a(artist)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idleUntil { cards(activity.window.decorView).isNotEmpty() }

        val shown = cards(activity.window.decorView)
        assertTrue("no cards shown", shown.isNotEmpty())
        assertEquals(found.take(shown.size), shown)
    }

    @Test
    fun queryThatFindsNothingShowsNoResultsInsteadOfTheEarlierCards() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val fragment = activity.fragmentManager.findFragmentById(R.id.search_fragment) as SearchFragment
        fragment.a("storm")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idleUntil { cards(activity.window.decorView).isNotEmpty() }

        fragment.a("zzzz")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val texts = mutableListOf<String>()
        idleUntil { texts.clear(); StartApp.collectTexts(activity.window.decorView, texts); texts.any { "zzzz" in it || "HTTP" in it } }

        assertTrue(texts.toString(), activity.getString(R.string.no_search_results, "zzzz") in texts)
        assertFalse(texts.toString(), texts.any { "HTTP" in it })
        assertTrue(activity.fragmentManager.findFragmentById(R.id.search_fragment) is SearchFragment)
        assertEquals(emptyList<String>(), cards(activity.window.decorView))
    }
}
