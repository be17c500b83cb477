package com.app.obrelio.ui

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiFactoryServer
import com.app.idleUntil
import com.app.ui.obrelio.MusicSetDetailActivity
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import com.app.App
import com.app.data.MusicService
import free.solnoto.net.R
import java.net.URL
import net.solnoto.feature.music_set.api.MusicSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MusicSetScreensTest {

    @get:Rule
    val api = ApiFactoryServer()

    /**
     * Robolectric can't bind the media browser to the music service: the connection is refused, the screens
     * show without a player. Picasso's provider (which hands it the context) isn't created by Robolectric.
     */
    @Before
    fun refuseMusicService() {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    private fun waitFor(list: RecyclerView, condition: () -> Boolean) {
        idleUntil(done = condition)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun serverNames(path: String): List<String> =
        JsonParser.parseString(URL(api.server.baseUrl() + path).readText())
            .asJsonObject.getAsJsonArray("list").map { it.asJsonObject.get("name").asString }

    /** The music set search screen lists the sets the API finds; a tap opens that set's screen. */
    @Test
    fun searchedMusicSetsAreListedAndATapOpensTheSet() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ObreLioActivity::class.java)
            .putExtra("extra_search_query", "mix")
        val activity = Robolectric.buildActivity(ObreLioActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)

        waitFor(list) { list.adapter!!.itemCount > 0 }

        val expected = serverNames("musicset/search?query=mix&page=1&limit=20")
        assertEquals(listOf("Evening Mix", "Workout Mix").sorted(), expected.sorted())
        val shown = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.musicSetList_name).text.toString()
        }
        assertEquals(expected, shown)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MusicSetDetailActivity::class.java.name, started.component!!.className)
        assertEquals(expected[0], started.getParcelableExtra<MusicSet>("extra_musicsetbean")!!.name)
    }

    /** The music set screen, opened by the set's url, shows the set's tracks from the API. */
    @Test
    fun musicSetScreenShowsTheSetsTracks() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MusicSetDetailActivity::class.java)
            .putExtra("extra_musicset_url", "evening-mix")
        val activity = Robolectric.buildActivity(MusicSetDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)

        waitFor(list) { list.adapter?.itemCount ?: 0 > 0 }

        val detail = JsonParser.parseString(URL(api.server.baseUrl() + "musicset/detail?url=evening-mix").readText()).asJsonObject
        val titles = detail.getAsJsonArray("tracks").map { it.asJsonObject.get("track").asString }
        assertEquals(4, titles.size)
        val shown = texts(list)
        assertTrue("$titles in $shown", titles.all { it in shown })
    }
}
