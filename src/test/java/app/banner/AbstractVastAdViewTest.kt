package app.banner

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.audio.PriorityRegistry
import app.view.TypedViewRef
import app.view.ViewControllerFactory
import app.view.ViewFinder
import app.view.ViewType
import com.pelrorio.fenvelia.FenveliaEvents
import com.pelrorio.fenvelia.d_2
import events.PlayerEvent
import java.lang.reflect.Proxy
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AbstractVastAdViewTest {

    /** A start before playback, then PLAYING, attaches the ad's root view to the activity's content. */
    @Test
    fun playingAfterAnEarlyStartAttachesTheAd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        var playing = false
        val api = Proxy.newProxyInstance(d_2::class.java.classLoader, arrayOf(d_2::class.java)) { _, method, _ ->
            when (method.name) {
                "isPlaying" -> playing
                "x" -> false
                "i" -> PriorityRegistry.Tristate.TRUE
                "F" -> FenveliaEvents()
                else -> null
            }
        } as d_2
        val finder = object : ViewFinder {
            @Suppress("UNCHECKED_CAST")
            override fun <T : View> requireView(viewType: ViewType<T>): T = root as T
            override fun getViewRef(index: Int): TypedViewRef<*>? = null
            override fun <T : View> hasView(viewType: ViewType<T>) = viewType === ViewType.rootGroup
        }
        val view = object : AbstractVastAdView(activity) {
            override fun factory() = ViewControllerFactory { _, _ -> finder }
        }
        view.onAttach(api)

        AbstractVastAdView.startAd(view)
        playing = true
        view.onPlayerEvent(PlayerEvent(PlayerEvent.PlayerState.PLAYING))

        assertSame(activity.findViewById(android.R.id.content), root.parent)
    }
}
