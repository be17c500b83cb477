package app.news.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.ComponentName
import androidx.appcompat.app.AppCompatActivity
import com.app.data.MusicService
import com.app.idleUntil
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiFactoryServer
import free.solnoto.net.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feed tab as the home screen's feed pager shows it, under the app's graph and the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedFragmentTest {

    @get:Rule
    val api = ApiFactoryServer()

    @Test
    fun feedShowsTheServersPosts() {
        // Robolectric has no binder for the rows' connection to the music service: it fails to bind.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FeedPagerAdapter(activity.supportFragmentManager).getItem(0))
            .commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.feedRecyclerView)

        idleUntil { "Jazz for the weekend" in texts(list) }

        assertTrue(texts(list).containsAll(listOf("Jazz for the weekend", "Walking Bass")))
    }

    private fun texts(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(list)
        return found
    }
}
