package app.search

import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.content.ComponentName
import androidx.appcompat.app.AppCompatActivity
import com.app.data.MusicService
import com.app.idleUntil
import com.squareup.picasso.PicassoProvider
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiFactoryServer
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The online search screen as the home screen's search pager shows it, under the app's graph and the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    @get:Rule
    val api = ApiFactoryServer()

    @Test
    fun searchShowsTheServersTracks() {
        // Robolectric has no binder for the rows' connection to the music service: it fails to bind.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        // Library manifests are not merged and Robolectric makes no provider at start: Picasso's hands it the context.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The search field belongs to the activity (MainActivity's atvSearch); the screen reads its query there.
        val field = AutoCompleteTextView(activity).apply { id = R.id.atvSearch }
        val pager = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(field)
            addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        })
        val fragment = SearchFragment()
        activity.supportFragmentManager.beginTransaction().add(pager.id, fragment).commitNow()

        field.setText("north wind")
        fragment.search()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.search_tracks_list)
        idleUntil { "Storm Warning" in texts(list) }

        assertEquals(View.VISIBLE, list.visibility)
        assertTrue(texts(list).containsAll(listOf("North Wind", "Open Water", "Harbour Lights", "Storm Warning")))
    }

    private fun texts(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(list)
        return found
    }
}
