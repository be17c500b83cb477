package app.playlist.view

import net.solnoto.core.model.Track

/**
 * Presenter of the playlist screen; the screen attaches itself with the id of the playlist it
 * shows and forwards its user actions here.
 */
interface PlaylistPresenter {

    fun attachView(view: PlaylistView, playlistId: Long)

    fun detachView()

    fun onEditStarted()

    fun onSearchOpened()

    fun onTrackDownloadClicked(track: Track, withCounter: Boolean)

    fun onTrackPlayPauseClicked(track: Track, position: Int, withCounter: Boolean)

    fun onSelectionCancelled()

    fun onPlaylistClosed()

    fun onSaveClicked()

    fun onLocalPlaylistAction()

    fun onPlaylistResumed()

    fun onPlaylistRemoved()

    fun onBackPressed()

    fun onPlaylistUpdated()
}
