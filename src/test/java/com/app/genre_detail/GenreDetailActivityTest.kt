package com.app.genre_detail

import android.content.ComponentName
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.genres.GenresFragment
import app.network.ApiFactoryServer
import com.app.App
import com.app.data.MusicService
import com.app.idleUntil
import com.squareup.picasso.PicassoProvider
import free.solnoto.net.R
import net.solnoto.feature.genres.api.Genre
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
class GenreDetailActivityTest {

    @get:Rule
    val api = ApiFactoryServer()

    /** Robolectric can't bind the mini player to the music service; Picasso's provider isn't created by it. */
    @Before
    fun refuseMusicService() {
        val app = RuntimeEnvironment.getApplication() as App
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A tap on a genre of the genres tab opens the genre's screen, which lists the genre's tracks from the API. */
    @Test
    fun tappedGenreOpensItsTrackList() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, GenresFragment()).commitNow()
        val genres = host.findViewById<RecyclerView>(R.id.genres_list)
        idleUntil { genres.adapter!!.itemCount > 0 }
        layOut(genres)

        genres.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(GenreDetailActivity::class.java.name, started.component!!.className)
        assertEquals("rock", started.getParcelableExtra<Genre>(GenreDetailActivity.EXTRA_GENRE)!!.url)

        val screen = Robolectric.buildActivity(GenreDetailActivity::class.java, started).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.list)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        layOut(list)

        assertEquals("Rock", screen.title.toString())
        val shown = texts(list)
        val rock = listOf("Open Water", "Harbour Lights", "Storm Warning")
        assertTrue("$rock in $shown", rock.all { it in shown })
    }
}
