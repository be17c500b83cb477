/*
 * Handles a delete click on a track. The flow continues only after TrackInteractor reports that
 * the deletion succeeded. It then broadcasts a list change, requests a backup, resets the track's
 * download status, deletes its lyrics, sends a status broadcast and hands the track to the play
 * queue repository. The Track object is changed in place, so callers holding it see the reset
 * status and the cleared coverUrl.
 */
package app.track

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import analytics2.EventLogger
import app.bridge.CacheStore
import app.extensions.getApp
import app.flags.mapping.PlayQueueRepository
import app.interactors.TrackInteractor
import app.lyrics.LyricsRemoteSource
import app.lyrics.LyricsRepository
import app.lyrics.RemoteLyricsStore
import lyrics.LyricsRepositoryImpl
import net.solnoto.core.model.Track

class ClickDeleteTrackUseCase(
  private val backupManager: CacheStore,
  private val trackInteractor: TrackInteractor,
  private val playQueueRepository: PlayQueueRepository,
  private val eventLogger: EventLogger
) : DeleteTrackClickHandler {

  private fun deleteTrackLocally(track: Track, context: Context) {
    eventLogger.logEvent("track_delete")
    track.status = Track.DownloadStatus.NOT_STARTED
    deleteTrackFiles(track, context)
    val localBroadcastManager = LocalBroadcastManager.getInstance(context)
    localBroadcastManager.sendBroadcast(
        Intent("free.solnoto.netTRACK_STATUS_CHANGED").putExtra("removeTrack", track.coverUrl))
    // coverUrl is cleared only after the broadcast, because its current value is sent as the
    // removeTrack extra.
    track.coverUrl = ""
  }

  private fun deleteTrackFiles(track: Track, context: Context) {
    // A new lyrics repository is built from the app's services on every call, so nothing is kept
    // between deletions.
    val lyricsRepository = LyricsRepositoryImpl(
        LyricsRepository(
            LyricsRemoteSource(context.getApp().analytics),
            RemoteLyricsStore(context.getApp().contentResolver),
            context.getApp().getLyricsService()),
        context.getApp().lyricsStorage)
    lyricsRepository.deleteLyrics(track)
  }

  override suspend fun clickedOnDeleteTrack(track: Track, context: Context) {
    val isDeleted = trackInteractor.deleteTrack(context, track)
    // A false result means nothing was removed, so no broadcast, backup or local cleanup follows.
    if (!isDeleted) {
      return
    }
    val localBroadcastManager = LocalBroadcastManager.getInstance(context)
    localBroadcastManager.sendBroadcast(
        Intent("free.solnoto.netPLAYER_STATUS_CHANGED_IN_LIST_FRAGMENT")
            .putExtra("delete_track", true))
    // The library changed: a backup is scheduled before the local cleanup.
    backupManager.backup()
    deleteTrackLocally(track, context)
    playQueueRepository.addTrack(track)
  }
}
