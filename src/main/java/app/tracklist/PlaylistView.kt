/*
 * The view contract the presenter calls back into to show tracks and the empty, error and loading
 * states. Being a LifecycleOwner, every implementation also exposes an Android lifecycle.
 */
package app.tracklist

import androidx.lifecycle.LifecycleOwner
import app.playback.TrackPlace
import net.solnoto.core.model.Track

/**
 * Используется для отображения произвольных типов топов и плейлистов.
 */
interface PlaylistView: LifecycleOwner {

    fun onRefresh()

    fun showSavedTracksEmpty()

    fun hideProgress()

    fun hideEmptyState()

    fun showContentView()

    fun showTracks(tracks: List<Track>)

    fun replaceTracks(tracks: List<Track>)

    fun removeTrack(track: Track)

    fun showServiceUnavailable()

    fun getPlaylistType(): TrackPlace

    fun hideLoading()

}
