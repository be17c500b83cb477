package media.timer

import android.content.Intent
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.SeekBar
import app.network.ApiFactoryServer
import com.app.data.SearchedQueueService
import com.app.data.SessionTransportControls
import com.app.idleUntil
import com.app.player.PlayerActivity
import com.app.timer.presentation.TimerActivity
import free.solnoto.net.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionTransportControls::class])
class SleepTimerTest {

    @get:Rule
    val api = ApiFactoryServer()

    /**
     * A track is chosen in the music service; the player screen's track menu opens the sleep timer's screen, where
     * two seconds are set; the track plays and the timer is started: when it ends, the service's timer receiver
     * pauses playback. The stand-in's tracks last two seconds, so the screens are opened while the track is paused.
     */
    @Test
    fun timerSetOnItsScreenPausesPlaybackAtItsEnd() {
        val playing = SearchedQueueService(api)
        val app = playing.app
        val session = playing.session
        val commands = playing.commands
        SessionTransportControls.commands = commands
        commands.onPlayFromMediaId(playing.firstId, null)
        commands.onPause()
        idleUntil(true) { session.playbackState?.state == PlaybackStateCompat.STATE_PAUSED }

        val player = Robolectric.buildActivity(PlayerActivity::class.java, Intent(app, PlayerActivity::class.java)).setup().get()
        idleUntil {
            shadowOf(player).clickMenuItem(R.id.action_more)
            timerButton(player) != null
        }
        timerButton(player)!!.performClick()
        val timer = Robolectric.buildActivity(TimerActivity::class.java, shadowOf(player).nextStartedActivity).setup().get()
        timer.findViewById<SeekBar>(R.id.timer_seek).progress = 2

        commands.onPlay()
        idleUntil(true) { session.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        timer.findViewById<View>(R.id.timer_state).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.playbackState?.state)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        assertEquals(PlaybackStateCompat.STATE_PAUSED, session.playbackState?.state)
        playing.service.destroy()
    }

    /** The track menu's timer item, in the popup window the player screen shows. */
    private fun timerButton(player: PlayerActivity): Button? {
        val label = player.getString(R.string.track_menu_timer)
        fun find(view: View): Button? = when {
            view is Button && view.text == label && view.visibility == View.VISIBLE -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return Shadow.extract<ShadowWindowManagerImpl>(player.windowManager).views.firstNotNullOfOrNull { find(it) }
    }
}
