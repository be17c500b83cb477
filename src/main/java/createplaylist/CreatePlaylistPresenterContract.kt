/*
 * Presenter operations the create-playlist dialog calls, from attaching itself to handling Create
 * and Cancel.
 */
package createplaylist

import net.solnoto.core.model.Track

interface CreatePlaylistPresenterContract {

    fun attachView(view: CreatePlaylistView)

    fun detachView()

    fun setTrack(track: Track?)

    fun dismiss()

    fun clearNameError()

    fun onCreatePlaylistClicked(playlistName: String, isDownloadAddedTrack: Boolean)
}
