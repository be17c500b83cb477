/*
 * Presenter bound to an add-to-playlist dialog, with a single-method factory creating it.
 */
package app.dialogs

import app.playlist.dialog2.AddToPlaylistDialogFragment

interface DialogPresenter {
    fun attach(dialog: AddToPlaylistDialogFragment?)

    fun interface Factory {
        fun create(): DialogPresenter
    }
}
