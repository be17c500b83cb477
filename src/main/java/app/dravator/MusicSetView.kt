package app.dravator

import androidx.lifecycle.LifecycleOwner
import net.solnoto.core.model.Track
import net.solnoto.feature.music_set.api.MusicSet

/**
 * Being a LifecycleOwner lets the presenter tie observers to the screen's lifecycle.
 */
interface MusicSetView : LifecycleOwner {

    fun showLoading()

    fun hideLoading()

    fun showTracks(tracks: List<Track>)

    /**
     * Returns the tracks the view currently shows.
     */
    fun getTracks(): List<Track>

    fun showEmptyState()

    fun showError()

    fun hideError()

    fun showMusicSet(musicSet: MusicSet)

    fun showProgress()

    fun hideProgress()

}
