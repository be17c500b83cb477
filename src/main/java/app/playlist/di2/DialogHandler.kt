/*
 * Callback that receives a create-playlist dialog, plus a factory for handlers.
 */
package app.playlist.di2

import createplaylist.CreatePlaylistDialog

interface DialogHandler {

    fun onDialog(dialog: CreatePlaylistDialog)

    interface Factory {
        fun create(): DialogHandler
    }
}
