/*
 * Declares the screen side of the music set feature. It extends LifecycleOwner so work can be tied
 * to its lifecycle, and pairs show and hide calls for loading, errors and progress.
 */
package app.dravator

import androidx.lifecycle.LifecycleOwner
import net.solnoto.core.model.Track
import net.solnoto.feature.music_set.api.MusicSet

interface MusicSetView : LifecycleOwner {

    fun showLoading()

    fun hideLoading()

    fun showTracks(tracks: List<Track>)

    /**
     * The tracks the view currently shows.
     */
    val tracks: List<Track>

    fun showEmptyState()

    fun showError()

    fun hideError()

    fun showNoAvailableTracks()

    fun hideContent()

    fun showMusicSet(musicSet: MusicSet)

    fun showProgress()

    fun hideProgress()

}
