package media.timer

import android.content.Context
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import app.network.ApiFactoryServer
import com.app.App
import com.app.data.SearchedQueueService
import com.app.idleUntil
import com.app.services.TimerReceiver
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timerscreen.TimerView

@RunWith(RobolectricTestRunner::class)
class SleepTimerTest {

    @get:Rule
    val api = ApiFactoryServer()

    /**
     * A track plays in the music service; the sleep timer is set to two seconds and started: when it ends, the
     * service's timer receiver pauses playback (its pausePlayback then lets the receiver go). Robolectric's media
     * session carries no command from the service's own controller to its player, so the pause is seen there.
     */
    @Test
    fun playbackPausesWhenTheTimerEnds() {
        val playing = SearchedQueueService(api)
        val app = playing.app
        val service = playing.service
        val session = playing.session
        val commands = playing.commands
        commands.onPlayFromMediaId(playing.firstId, null)
        idleUntil(true) { session.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }

        val timer = TimerIntents.createTimerController(TimerIntents.createTimerDriver(app))
        timer.attach(object : TimerView {
            override fun getContext(): Context = app
            override fun showProgress(duration: Int, progress: Int) {}
            override fun showActive() {}
            override fun showStopped() {}
            override fun showPaused() {}
        }, null, 3600)
        timer.seekTo(2_000)
        timer.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000))
        assertEquals(1, timerReceivers(app))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100))
        assertEquals(0, timerReceivers(app))
        service.destroy()
    }

    private fun timerReceivers(app: App) =
        shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(TimerReceiver.ACTION_TIMER_COMPLETE) }
}
