/*
 * Adds to attach and detach the actions of a paged track list: next page, download, play or pause,
 * and reload.
 */
package app.content

import net.solnoto.core.model.Track

interface ListPresenter<B : ListView> : Presenter<B> {
  fun loadNextPage()
  fun downloadTrack(track: Track, withCounter: Boolean)
  fun onTrackPlayPauseClicked(track: Track, position: Int)
  fun reload()
}
