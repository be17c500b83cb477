package app.player2

import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import net.solnoto.core.model.Track

/**
 * The player screen's presenter; position and duration are in milliseconds as LiveData.
 */
interface PlayerPresenter {
    fun seekTo(position: Long)
    fun togglePlayPause()
    /**
     * Ends the position updates begun by updateCurrentPlayerPosition for this owner.
     */
    fun stopObserving(lifecycleOwner: LifecycleOwner)
    fun attachView(view: PlayerView)
    fun detach()
    fun getCurrentTrackFlow(): Flow<Track>
    /**
     * Starts polling the position while the owner's scope is alive.
     */
    fun updateCurrentPlayerPosition(lifecycleOwner: LifecycleOwner)
    fun downloadCurrentTrack()
    fun cancelDownload()
    fun getPositionLiveData(): LiveData<Long>
    fun getDurationLiveData(): LiveData<Long>
    fun getPlaybackState(): LiveData<PlaybackStateCompat>
}
