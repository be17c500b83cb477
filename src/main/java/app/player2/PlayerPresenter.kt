/*
 * Declares the player screen's presenter contract. A view attaches and detaches, playback commands
 * go out through seek and play/pause, and state comes back as a track Flow plus LiveData for
 * position, duration and playback state.
 */
package app.player2

import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import net.solnoto.core.model.Track

interface PlayerPresenter {
    fun seekTo(position: Long)
    fun togglePlayPause()
    /**
     * Ends the position updates begun by observe for this owner.
     */
    fun stopObserving(lifecycleOwner: LifecycleOwner)
    fun attachView(view: PlayerView)
    fun detach()
    val currentTrackFlow: Flow<Track?>
    fun observe(lifecycleOwner: LifecycleOwner)
    fun downloadCurrentTrack()
    fun cancelDownload()
    fun getPositionLiveData(): LiveData<Long>
    val durationLiveData: LiveData<Long>
    fun getPlaybackState(): LiveData<PlaybackStateCompat>
}
