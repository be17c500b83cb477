/*
 * Drives the add-to-playlist dialog. It holds the attached view and the track being added, loads
 * the playlists when a view attaches, and answers user actions by adding the track, opening the
 * create-playlist dialog or closing. Actions that need a track only close the view when none has
 * been set through setTrack. Results are observed on the Android main thread, and onDestroy
 * releases the subscriptions and drops the view and the track.
 */
package app.playlist.dialog2

import analytics2.EventLogger
import app.analytics4.EventParams
import app.bridge.CacheStore
import app.dialog3.DialogHost
import app.logging3.Logger2
import app.playback.Category
import app.playlist.dialog.PlaylistSource
import createplaylist.CreatePlaylistDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import net.solnoto.core.model.Track

class AddToPlaylistPresenter(private val playlistDialogInteractor: PlaylistSource,
                             private val backupManager: CacheStore,
                             private val dialogManager: DialogHost,
                             private val eventLogger: EventLogger) : AddToPlaylistPresenter2 {

    /**
     * disposables gathers the add-track subscriptions, while disposable holds the playlist-list
     * subscription from the latest attachView.
     */
    private val disposables = CompositeDisposable()
    private var disposable: Disposable? = null
    var view: AddToPlaylistView? = null
        private set
    private var track: Track? = null


    override fun onDestroy() {
        view = null
        disposables.clear()
        if (!disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        track = null
    }

    override fun setTrack(track: Track?) {
        this.track = track
        // A null track closes the attached view, if there is one.
        if (track == null) {
            view?.close()
        }
    }

    override fun attachView(view: AddToPlaylistView) {
        this.view = view
        disposable = playlistDialogInteractor.getPlaylists()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { playlists ->
                    view.showPlaylists(playlists)
                }, { error ->
                    Logger2.logException("debugPlaylists", error)
                })
    }

    override fun onCreatePlaylist() {
        view?.apply {
            // With no track there is no dialog, no backup and no analytics event, but the view is
            // still closed afterwards.
            this@AddToPlaylistPresenter.track?.let { track ->
                CreatePlaylistDialog.newInstance(track).also { dialog ->
                    dialogManager.showDialog(dialog, CreatePlaylistDialog.getTag())
                }
                backupManager.backup()
                eventLogger.logEventWithParameters("create_playlist_click", EventParams().apply {
                    putParam("section_name", "AddToPlaylistDialog")
                })
            }
            close()
        }
    }

    override fun addTrackToPlaylist(playlist: Category) {
        track?.let { track ->
            addTrackToPlaylist(track, playlist.id, playlist.name)
        } ?: run {
            view?.close()
        }
    }

    override fun onCancel() {
        view?.close()
    }

    private fun addTrackToPlaylist(track: Track, playlistId: Long, playlistName: String) {
        eventLogger.logEventWithParameters("add_to_playlist", EventParams().apply {
            putParam("playlist_name", playlistName)
        })

        // True shows the added message and closes the view; false keeps it open with the
        // already-added message. Errors also show that message and are logged, and the
        // subscription goes into disposables so onDestroy clears it.
        playlistDialogInteractor.isTrackInPlaylist(track, playlistId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ added ->
                view?.let { view ->
                    if (added) {
                        view.showTrackAdded(track.displayName, playlistName)
                        view.close()
                    } else {
                        view.showTrackAlreadyAdded(track.displayName, playlistName)
                    }
                }
            }, { exception ->
                //здесь могут обрабатываться ситуации, когда в плейлисте уже есть трек или другие ошибки
                view?.showTrackAlreadyAdded(track.displayName, playlistName)
                Logger2.logException("add to playlist exception", exception)
            }).apply { disposables.add(this) }
    }
}
