/*
 * Handles a download click. Tracks whose constraint rank has bit 4 set are refused first.
 * Otherwise the click is logged and the download is started, cancelled or refused. The rank from
 * TrackConstraints is computed twice, once in clickedOnDownloadTrack and again in downloadTrack. A
 * new download needs a connection. A queued track is cancelled instead, so repeated clicks toggle
 * between queueing and cancelling.
 */
package app.track

import android.content.Context
import ads.AdShowOnClickListener
import analytics2.EventLogger
import app.analytics4.EventParams
import app.bridge.CacheStore
import app.cipher.DownloadManager
import app.dialog.DialogPresenter
import app.interactors.BillingStatusChecker
import app.logging3.StringUtils
import app.playback.TrackPlace
import app.track.constraint.TrackConstraints
import free.solnoto.net.R
import net.solnoto.core.model.Track

class DownloadTrackUseCase(
    private val eventLogger: EventLogger,
    private val trackConstraintHelper: TrackConstraints,
    private val backupManager: CacheStore,
    private val rejectNotifier: DialogPresenter<Track>,
    private val checkPremiumUseCase: BillingStatusChecker,
    private val adShowOnClickListener: AdShowOnClickListener?,
    private val context: Context
) : DownloadTrackClickHandler {

    private fun trackDownloadAnalytics(track: Track, isTop: Boolean) {
        if (isTop) {
            eventLogger.logEvent("solnoto_top_track_download")
        }
        val analyticsEvent = EventParams()
        analyticsEvent.putParam("track_name", track.displayName)
        eventLogger.logEventWithParameters("click_download_track", analyticsEvent)
    }

    private fun downloadTrack(track: Track, context: Context, trackPlace: TrackPlace) {
        // percent stays 0; it resets the progress shown after a start or a cancel.
        var percent: Int? = 0
        // Bit mask: exactly 1 means the download may go ahead, other bits select the rejection
        val downloadConstraints = trackConstraintHelper.rank(track)
        if (downloadConstraints == 1) {

            // A new download starts only for tracks not yet started or whose last download failed,
            // and queued tracks are cancelled. Any other status makes the click do nothing.
            when (track.status) {
                Track.DownloadStatus.NOT_STARTED, Track.DownloadStatus.FAILED_LAST_DOWNLOAD -> {
                    if (!StringUtils.isOnline(context)) {
                        StringUtils.showToast(R.string.cannot_download_without_internet_connective)
                        return
                    }
                    DownloadManager.startDownload(
                        context, track, backupManager, trackPlace, checkPremiumUseCase.isPremium()
                    )
                    track.setProgress(percent)
                    // The optional ad listener fires only after a download has actually started.
                    adShowOnClickListener?.onClick()
                }
                Track.DownloadStatus.QUEUED_FOR_DOWNLOAD -> {
                    DownloadManager.cancelDownload(context, track)
                    track.setProgress(percent)
                    track.status = Track.DownloadStatus.NOT_STARTED
                }
                else    -> Unit
            }

        } else if (downloadConstraints and 2 == 2) {
            // A rank other than 1 with bit 2 set, e.g. 2 or 3, shows the rejection dialog for this
            // track.
            rejectNotifier.showRejection(track)
        } else {
            // Any other rank that is not 1, e.g. 0, falls back to a toast built from two string
            // resources.
            StringUtils.showToastMessage(
                context.resources.getString(
                    R.string.explicit_block_notify,
                    context.resources.getString(R.string.explicit_block_notify_download)
                )
            )
        }
    }

    override fun clickedOnDownloadTrack(track: Track, isTop: Boolean, trackPlace: TrackPlace) {
        // Bit 4 is checked before analytics, so an explicitly blocked track logs no download
        // click.
        if ((trackConstraintHelper.rank(track) and 4) == 4) {
            rejectNotifier.showExplicitBlocked()
            return
        }
        trackDownloadAnalytics(track, isTop)
        downloadTrack(track, context, trackPlace)
    }
}
