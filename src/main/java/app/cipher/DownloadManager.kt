package app.cipher

import android.content.Context
import app.bridge.CacheStore
import app.download.DownloadResultReceiver
import app.playback.TrackPlace
import com.app.download.DownloadService
import net.solnoto.core.model.Track

/**
 * Starts and cancels track downloads in the download service.
 */
object DownloadManager {

    /**
     * Queues the track for download from the given place; the library changed, so a backup is scheduled. The
     * result receiver, which stores a finished track, is registered before the download is sent.
     */
    @JvmStatic
    fun startDownload(context: Context, track: Track, backupManager: CacheStore, trackPlace: TrackPlace, havePurchase: Boolean) {
        track.status = Track.DownloadStatus.QUEUED_FOR_DOWNLOAD
        DownloadService.registerResultReceiver(context, DownloadResultReceiver.getInstance(context).resultReceiver)
        DownloadService.requestDownload(context, track, trackPlace, havePurchase)
        backupManager.backup()
    }

    @JvmStatic
    fun cancelDownload(context: Context, track: Track) {
        DownloadService.requestCancel(context, track)
    }
}
