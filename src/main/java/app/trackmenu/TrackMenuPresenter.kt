/*
 * Presents the actions of a track's context menu. A view attaches a TrackMenuHelper and a Context,
 * and each click handler uses the track's status, source, rank or flags to pick a use case or
 * dialog, then most handlers close the menu through the helper. Use cases run in coroutines
 * launched on this presenter's own main-dispatcher scope, so their results reach the helper and
 * context only if these are still attached when the work ends. attachView must come before clicks
 * that need a context, and detachView clears both references without cancelling job.
 */
package app.trackmenu

import android.content.Context
import android.view.View
import app.cipher.StatusCheck
import app.data.track.TrackRepository
import app.dialog3.DialogHost
import app.logging3.StringUtils
import app.playlist.dialog2.AddToPlaylistDialogFragment
import app.playlist.not_suggestion.AddToNotSuggestionUseCase
import app.playlist.not_suggestion.DeleteFromNotSuggestionUseCase
import app.track.DeleteTrackClickHandler
import app.track.DownloadTrackClickHandler
import app.track.constraint.TrackConstraints
import dialog.CloseableDialogFragment
import dialog.DeleteUnavailableTrackDialog
import app.playlist.favorite.AddToFavoriteUseCase
import app.playlist.favorite.DeleteFromFavoriteUseCase
import free.solnoto.net.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import net.solnoto.core.model.Track
import net.solnoto.core.model.Track.DownloadStatus
import kotlin.coroutines.CoroutineContext

class TrackMenuPresenter(
    private val dialogManager: DialogHost,
    private val trackConstraintHelper: TrackConstraints,
    private val clickDownloadTrackUseCase: DownloadTrackClickHandler,
    private val clickDeleteTrackUseCase: DeleteTrackClickHandler,
    private val networkConnectionRepository: StatusCheck,
    private val trackRepository: TrackRepository,
    private val deleteFromNotSuggestionUseCase: DeleteFromNotSuggestionUseCase,
    private val deleteFromFavoriteUseCase: DeleteFromFavoriteUseCase,
    private val addToNotSuggestionUseCase: AddToNotSuggestionUseCase,
    private val addToFavoriteUseCase: AddToFavoriteUseCase,
) : TrackMenuActions, CoroutineScope {

  /**
   * This is a getter, so it reads job at call time. Every launch and async here runs on the main
   * dispatcher unless it is given another.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.Main + job

  private val job = Job()

  private var context: Context? = null

  private var menuHelper: TrackMenuHelper? = null

  /**
   * The infix and binds tighter than !=, so the rank is masked with EXPLICIT first. A rank of 6
   * gives 6 and 4 = 4, which blocks sharing, while a rank of 3 gives 0, which allows it.
   */
  private fun isExplicitAllowed(track: Track): Boolean {
    return trackConstraintHelper.rank(track) and EXPLICIT != EXPLICIT
  }

  private fun tryDeleteTrack(track: Track, context: Context) {
    when (track.source) {
      SOURCE_REMOTE_UA -> {
        // The variable starts as null so the click lambda can refer to the dialog it is passed to.
        // By the time a click arrives, the variable holds that dialog.
        var dialog: CloseableDialogFragment? = null
        dialog =
            DeleteUnavailableTrackDialog { _: View ->
              launch { clickDeleteTrackUseCase.clickedOnDeleteTrack(track, context) }
              // The dialog closes without waiting for the launched delete to finish.
              dialog?.close()
            }
        dialogManager.showDialog(
            dialog,
            "UNAVAILABLE_TRACK_DELETE_WARNING_DIALOG",
        )
      }
      else -> {
        // Tracks from any other source are deleted at once, with no warning dialog.
        launch { clickDeleteTrackUseCase.clickedOnDeleteTrack(track, context) }
      }
    }
  }

  private fun downloadTrack(track: Track, context: Context) {
    // This checks connectivity directly on the context rather than through
    // networkConnectionRepository. When offline, nothing is downloaded and only a message is
    // shown.
    if (!StringUtils.isNetworkAvailable(context)) {
      menuHelper?.showMessage(context.getString(R.string.cannot_download_without_internet_connective))
    } else {
      clickDownloadTrackUseCase.clickedOnDownloadTrack(track)
    }
  }

  // Refreshes the track on the IO dispatcher, blocking the caller for at most one second.
  private fun updateTrackInfo(track: Track) {
    if (networkConnectionRepository.isAvailable()) {
      val job =
          async(Dispatchers.IO) { trackRepository.updateTrack(track) }
      // This blocks the calling (main) thread until the refresh finishes. If it runs longer than
      // one second, withTimeoutOrNull stops waiting and returns quietly.
      runBlocking { withTimeoutOrNull(1_000) { job.await() } }
    }
  }

  override fun detachView() {
    menuHelper = null
    context = null
  }

  override fun attachView(view: TrackMenuHelper, context: Context) {
    this.menuHelper = view
    this.context = context
  }

  override fun onClickDownload(track: Track) {
    // With no attached context the click does nothing, and the menu is not closed either.
    context?.let { c ->
      when (track.status) {
        // Only these two statuses start a download. Any other status goes down the delete path,
        // after the track is refreshed.
        DownloadStatus.NOT_STARTED, DownloadStatus.FAILED_LAST_DOWNLOAD -> downloadTrack(track, c)
        else -> {
          updateTrackInfo(track)
          tryDeleteTrack(track, c)
        }
      }
      menuHelper?.close()
    }
  }

  override fun onClickCancel() {
    menuHelper?.cancel()
    menuHelper?.close()
  }

  override fun onClickOpenTrack(track: Track) {
    // A positive artist id opens the track, while zero or a negative id shows the not-downloaded
    // view.
    if (track.artist.id > 0) {
      menuHelper?.openTrack(track)
    } else {
      menuHelper?.showTrackNotDownloaded(track)
    }
    menuHelper?.close()
  }

  override fun onClickShare(track: Track) {
    if (isExplicitAllowed(track)) {
      menuHelper?.share(track)
    } else {
      // Without a context the blocking message is skipped, but the menu still closes.
      context?.let {
        menuHelper?.showMessage(
            it.getString(
                R.string.explicit_block_notify,
                it.getString(R.string.explicit_block_notify_share),
            ),
        )
      }
    }
    menuHelper?.close()
  }

  override fun onClickShowDetails(track: Track) {
    menuHelper?.showDetails(track)
    menuHelper?.close()
  }

  override fun onClickAddToPlaylist(track: Track) {
    dialogManager.showDialog(
        AddToPlaylistDialogFragment.newInstance(track),
        "ADD_TO_PLAYLIST",
    )
    menuHelper?.close()
  }

  override fun onClickDismiss() {
    menuHelper?.dismiss()
    menuHelper?.close()
  }

  override fun onClickAddToDontSuggest(track: Track) {
    launch {
      // isFinished sets the direction: false adds the track to the not-suggestion list, and true
      // removes it.
      if (!track.isFinished) {
        val added = addToNotSuggestionUseCase.invoke(track)
        if (added) {
          context?.getString(R.string.toast_dont_suggest)?.let { menuHelper?.showMessage(it) }
        }
      } else {
        val deleted = deleteFromNotSuggestionUseCase.invoke(track)
        if (deleted) {
          context?.getString(R.string.toast_delete_from_not_suggestion)?.let {
            menuHelper?.showMessage(
                it
            )
          }
        }
      }
      // The menu closes only after the use case returns, so it stays open while the work runs. A
      // false result shows no message.
      menuHelper?.close()
    }
  }

  override fun onClickAddToFavorite(track: Track) {
    launch {
      // isPlaying sets the direction: false adds the track to favorites, and true removes it.
      if (!track.isPlaying) {
        val added = addToFavoriteUseCase.invoke(track)
        if (added) {
          context?.getString(R.string.toast_added_to_favorite)?.let { menuHelper?.showMessage(it) }
        }
      } else {
        val deleted = deleteFromFavoriteUseCase.invoke(track)
        if (deleted) {
          context?.getString(R.string.toast_remove_from_favorite)?.let {
            menuHelper?.showMessage(
                it
            )
          }
        }
      }
      // As above, the menu closes only after the add or delete returns.
      menuHelper?.close()
    }
  }

  companion object {
    /**
     * EXPLICIT is used as a bit mask on the rank, while SOURCE_REMOTE_UA is compared for equality
     * with track.source.
     */
    private const val EXPLICIT = 4
    private const val SOURCE_REMOTE_UA = 4
  }
}
