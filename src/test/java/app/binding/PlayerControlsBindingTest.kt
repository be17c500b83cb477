package app.binding

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import free.solnoto.net.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The player controls' binding holds each button of its layout under the button's own name. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlsBindingTest {
    @Test
    fun eachFieldHoldsItsButton() {
        val binding = DataBindingUtil.inflate<PlayerControlsBinding>(
            LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.player_control_buttons, null, false,
        )
        assertEquals(
            listOf(R.id.replay_button, R.id.rewind_back, R.id.play_pause_control_button, R.id.rewind_forward, R.id.shuffle_button),
            listOf(binding.replayButton, binding.rewindBackButton, binding.playPauseButton, binding.rewindForwardButton, binding.shuffleButton).map { it.id },
        )
    }
}
