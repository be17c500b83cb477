/*
 * Callbacks the presenter uses to update the create-playlist screen; as a LifecycleOwner it also
 * gives the presenter a lifecycleScope.
 */
package createplaylist

import androidx.lifecycle.LifecycleOwner

interface CreatePlaylistView : LifecycleOwner {

    fun showCreateFailure()

    fun showCreateSuccess(name: String)

    fun clearNameError()

    fun notifyPlaylistCreated()

    fun close()

    fun showAddTrackFailure(trackName: String?, playlistName: String?)

    fun showTrackAddedMessage(trackName: String?, playlistName: String?)

    fun showNameError()
}
