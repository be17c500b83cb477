/*
 * Presenter contract for a track list: attach and detach, retry, refresh, scroll events, track
 * clicks and a suspending reload.
 */
package app.feed.presentation

import androidx.recyclerview.widget.RecyclerView
import net.solnoto.core.model.Track

interface PlaylistTracksPresenter {
    fun attach(view: PlaylistTracksView)
    fun detach()
    fun onRetry()
    fun onRefresh()
    fun onScrolled(rv: RecyclerView, dx: Int, dy: Int)
    fun onTrackClicked(track: Track, position: Int)
    suspend fun reload()
}
