/*
 * Drives the create-playlist dialog: it checks the typed name, creates the playlist in the
 * repository, logs analytics and, when a track was supplied, adds that track to the new playlist.
 * The view and track arrive through attachView and setTrack, which the dialog calls before any
 * click can reach it. Creation runs in a coroutine on the view's lifecycleScope, while adding the
 * track runs as an Rx subscription kept in disposables, whose callbacks read the current view
 * again.
 */
package createplaylist

import analytics2.EventLogger
import androidx.lifecycle.lifecycleScope
import app.analytics4.EventParams
import app.logging3.Logger2
import app.logging3.StringUtils
import app.playlist2.PlaylistRepository
import kotlinx.coroutines.launch
import net.solnoto.core.model.Track

class CreatePlaylistPresenter(
    private val repository: PlaylistRepository,
    private val eventLogger: EventLogger
) : CreatePlaylistPresenterContract {

    /**
     * Null between detachView and the next attachView; callbacks that read it skip the view when
     * it is null.
     */
    private var view: CreatePlaylistView? = null
    private var track: Track? = null
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun attachView(view: CreatePlaylistView) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun setTrack(track: Track?) {
        this.track = track
    }

    override fun dismiss() {
        view?.close()
    }

    override fun clearNameError() {
        view?.clearNameError()
    }

    override fun onCreatePlaylistClicked(playlistName: String, isDownloadAddedTrack: Boolean) {
        // A click with no attached view is ignored.
        val view = this.view ?: return

        // The coroutine is tied to the view's lifecycle, so it is cancelled once that lifecycle is
        // destroyed.
        view.lifecycleScope.launch(ct.p0_2.c()) {
            val nameValid = StringUtils.trimOrNull(playlistName)!!

            // A name of only spaces, such as "   ", trims to empty and shows the name error,
            // keeping the dialog open.
            if (nameValid.length <= 0) {
                view.showNameError()
                return@launch
            }

            val playlistId = repository.createPlaylist(
                nameValid,
                isDownloadAddedTrack
            )

            // Logged after every create attempt, whether or not it succeeded.
            eventLogger.logEventWithParameters(
                "create_playlist", EventParams()
                    .putParam("playlist_name", nameValid)
                    .putParam("is_need_download_playlist", isDownloadAddedTrack.toString())
            )

            // A positive id means the playlist was created; 0 or a negative id shows the failure
            // toast and closes.
            if (playlistId > 0) {
                val track = this@CreatePlaylistPresenter.track

                if (track != null) {
                    // The track is added under the name as it was typed.
                    addTrackToPlaylist(track, playlistId, playlistName)
                } else {
                    // The fragment result is posted before closing, so the parent learns of the
                    // new playlist.
                    view.showCreateSuccess(nameValid)
                    view.notifyPlaylistCreated()
                    view.close()
                }
            } else {
                view.showCreateFailure()
                view.close()
            }
        }
    }

    private fun addTrackToPlaylist(track: Track, playlistId: Long, playlistName: String) {
        eventLogger.logEventWithParameters(
            "add_to_playlist", EventParams()
                .putParam("playlist_name", playlistName)
        )

        disposables.add(
            repository.addTrack(track, playlistId)
                .w(`is`.a_2.b())
                .r(pr.a_2.a())
                .u(
                    { added -> handleAddResult(track, playlistName, added) },
                    { error -> handleAddError(track, playlistName, error) })
        )
    }

    /**
     * Closes only on success; on false the dialog stays open with a failure toast.
     */
    private fun handleAddResult(track: Track, playlistName: String?, added: Boolean) {
        val view = this.view ?: return

        if (added) {
            view.showTrackAddedMessage(track.getDisplayName(), playlistName)
            view.close()
        } else {
            view.showAddTrackFailure(track.getDisplayName(), playlistName)
        }
    }

    /**
     * An error leaves the dialog open and records the exception in the log.
     */
    private fun handleAddError(track: Track, playlistName: String?, error: Throwable) {
        view?.showAddTrackFailure(track.getDisplayName(), playlistName)

        Logger2.logException("add to playlist exception", error)
    }
}
