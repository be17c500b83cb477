package com.app.timer.presentation

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.timer.TimerInsetsListener
import free.solnoto.net.R
import media.timer.TimerIntents
import timerscreen.TimerController
import timerscreen.TimerView

/**
 * The sleep timer's screen, opened from the player's track menu: the user sets the time on the seek bar (seconds) and
 * starts the timer; when the time has run out, playback pauses. The state button starts, pauses or resumes the timer.
 */
class TimerActivity : AppCompatActivity(), TimerView {

    private lateinit var controller: TimerController
    private lateinit var timeView: TextView
    private lateinit var stateButton: Button

    /** What the state button does: start, pause or resume. */
    private var state = STOPPED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timer)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.timer_root), TimerInsetsListener())
        timeView = findViewById(R.id.timer_time)!!
        stateButton = findViewById(R.id.timer_state)!!
        val timeBar = findViewById<SeekBar>(R.id.timer_seek)!!
        timeBar.max = MAX_SECONDS
        timeBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                controller.seekTo(progress * 1000)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        stateButton.setOnClickListener {
            when (state) {
                ACTIVE -> controller.pause()
                PAUSED -> controller.resume()
                else -> controller.start()
            }
        }
        findViewById<View>(R.id.timer_stop)!!.setOnClickListener { controller.stop() }
        controller = TimerIntents.createTimerController(TimerIntents.createTimerDriver(this))
        controller.attach(this, null, MAX_SECONDS)
    }

    override fun onDestroy() {
        controller.release()
        super.onDestroy()
    }

    override fun getContext(): Context = this

    /** Shows the time left, in milliseconds of the timer. */
    override fun showProgress(duration: Int, progress: Int) {
        timeView.text = DateUtils.formatElapsedTime((duration - progress) / 1000L)
    }

    override fun showActive() {
        state = ACTIVE
        stateButton.setText(R.string.timer_pause)
    }

    override fun showStopped() {
        state = STOPPED
        stateButton.setText(R.string.timer_start)
    }

    override fun showPaused() {
        state = PAUSED
        stateButton.setText(R.string.timer_resume)
    }

    companion object {
        private const val STOPPED = 0
        private const val ACTIVE = 1
        private const val PAUSED = 2

        /** The longest time the timer can be set to, in seconds: five hours. */
        private const val MAX_SECONDS = 5 * 3600

        /** Pads the screen by the system bars. */
        @JvmStatic
        fun applySystemBarInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            return WindowInsetsCompat.CONSUMED
        }
    }
}
