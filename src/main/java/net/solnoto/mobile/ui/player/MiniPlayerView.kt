package net.solnoto.mobile.ui.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.MiniPlayerBinding
import app.playback2.GetCurrentPlayingTrackInfoUseCase
import app.playback2.GetCurrentPlayingTrackUseCase
import app.track.PlaybackResumer
import com.app.App
import com.app.player.PlayerActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The mini player strip shown at the bottom of the player screens: the track the music service plays, its
 * play/pause button; a click opens the player screen. Hidden while nothing plays.
 */
class MiniPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = MiniPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    private var trackJob: Job? = null

    init {
        visibility = GONE
        binding.rootLayout.setOnClickListener { PlayerActivity.start(context) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val graph = (context.applicationContext as? App ?: return).appComponent
        binding.actionButton.setOnClickListener { PlaybackResumer(graph.musicServiceConnection)() }
        binding.setPlayerState(graph.trackConstraints)
        val currentTrack = GetCurrentPlayingTrackUseCase(GetCurrentPlayingTrackInfoUseCase(graph.currentPlayingTrackRepository))
        trackJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            currentTrack().collect { track ->
                binding.setTrack(track)
                binding.executePendingBindings()
                visibility = if (track == null) GONE else VISIBLE
            }
        }
    }

    override fun onDetachedFromWindow() {
        trackJob?.cancel()
        super.onDetachedFromWindow()
    }
}
