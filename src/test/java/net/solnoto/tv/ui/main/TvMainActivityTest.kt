package net.solnoto.tv.ui.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.ImageCardView
import com.google.gson.JsonParser
import net.solnoto.tv.ui.TvApplication
import net.solnoto.tv.ui.genres.detail.GenreDetailActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ApiServerRule

/** The TV app, started with its own Application on a TV, against the API server of stubs/server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TvApplication::class, qualifiers = "w960dp-h540dp-land-television")
class TvMainActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val apiServer = ApiServerRule()
    }

    private val server get() = apiServer.server

    private fun fetch(path: String) = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path).build())
        .execute().use { JsonParser.parseString(it.body!!.string()) }

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    private fun cards(view: View): List<ImageCardView> = when (view) {
        is ImageCardView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cards(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Runs the main thread until the screen shows what is asked (the loads run on a background thread): its texts
     * and its cards' titles (a card shows its title when selected).
     */
    private fun waitFor(root: View, what: String, condition: (List<String>) -> Boolean): List<String> {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val shown = texts(root) + cards(root).map { it.titleText.toString() }
            if (condition(shown)) return shown
            check(System.currentTimeMillis() < end) { "the screen never showed $what; it shows $shown" }
            Thread.sleep(20)
        }
    }

    @Test
    fun mainScreenShowsTheGenresAndCollectionsRowsFromTheServer() {
        val genres = fetch("genre/list").asJsonArray.map { it.asJsonObject["name"].asString }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val shown = waitFor(activity.window.decorView, "the genres") { it.contains(genres[0]) }

        assertTrue(shown.toString(), shown.contains("Solnoto.net"))
        assertTrue(shown.toString(), shown.contains("Genres"))
        assertTrue(shown.toString(), shown.contains("Collections"))
    }

    @Test
    fun choosingAGenreOpensItsScreenWithItsTracks() {
        val genre = fetch("genre/list").asJsonArray[0].asJsonObject
        val tracks = fetch("genre?genre=${genre["id"].asString}&page=1&limit=40").asJsonObject["tracks"].asJsonArray
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor(main.window.decorView, "the genres") { it.contains(genre["name"].asString) }

        cards(main.window.decorView).first { it.titleText == genre["name"].asString }.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(GenreDetailActivity::class.java.name, next.component!!.className)

        val detail = Robolectric.buildActivity(GenreDetailActivity::class.java, next).setup().get()
        val shown = waitFor(detail.window.decorView, "the genre's tracks") {
            it.contains(tracks[0].asJsonObject["track"].asString)
        }
        assertTrue(shown.toString(), shown.contains(genre["name"].asString))
    }
}
