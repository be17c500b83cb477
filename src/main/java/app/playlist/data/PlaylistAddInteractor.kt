/*
 * Saves tracks into a playlist through TrackStorage. For each track whose save result is true, it
 * then runs follow-up work: a CacheStore backup, analytics chosen by playlist id, and for some
 * tracks a download start. Single-track saves tag this work USER, while batch saves tag it AUTO
 * and collect their results into an ArrayMap keyed by track. The work also touches shared state:
 * the TrackCache singleton and the Analytics event source, which is set to APPLICATION before each
 * log.
 */
package app.playlist.data

import android.annotation.SuppressLint
import androidx.collection.ArrayMap
import analytics.AddedToDontSuggest
import analytics.AddedToFavorites
import analytics.AddedToPlaylist
import app.di.provider.AnalyticsLogger
import app.di.provider.DownloadAnalyticEvent
import app.di.provider.TrackDownloadInfo
import app.bridge.CacheStore
import app.interactors.BillingStatusChecker
import track.cache.TrackCache
import com.app.App
import com.cyronix.api.stats.eventconsumer.statsevent.ActionTypeContext
import app.track.constraint.TrackConstraints
import app.cipher.DownloadManager
import app.analytics4.EventParams
import analytics2.EventLogger
import mr.a_2
import mr.m_2
import mr.p_2
import mr.t_2
import mr.x_2
import net.solnoto.core.model.Track
import net.solnoto.core.model.Track.DownloadStatus
import app.cipher.Pair2 as l_2
import app.playback.Analytics
import app.playback.EventSource
import app.cache.tracks.TrackStorage
import app.playlist.repository.PlaylistTrackRepository

class PlaylistAddInteractor(
    private val playlistContentRepository: TrackStorage,
    private val checkPremiumUseCase: BillingStatusChecker,
    private val backupManager: CacheStore,
    private val trackConstraintHelper: TrackConstraints,
    private val eventLogger: EventLogger,
    private val analyticsLogger: AnalyticsLogger
) : PlaylistTrackRepository {

    /**
     * Saves one track via saveTrack and chains its Boolean through l into addTrackOnResult, so
     * follow-up work is tagged USER; lint's CheckResult warning is suppressed here.
     */
    @SuppressLint("CheckResult")
    override fun containsTrack(track: Track, playlistId: Long): t_2<Boolean> =
            playlistContentRepository.saveTrack(track, playlistId)
                    .l { addTrackOnResult(track, playlistId, it) }

    /**
     * Saves the whole list at once, passes each (track, result) pair through G to
     * addTrackPairAuto, then hands h a fresh empty ArrayMap and putPairIntoMap.
     */
    override fun containsTracks(
            tracks: List<Track>, playlistId: Long
    ): t_2<ArrayMap<Track, Boolean>> =
            playlistContentRepository.saveTracks(tracks, playlistId)
                    .G(trackRemoveFunction(playlistId))
                    .h(
                            ArrayMap<Track, Boolean>(),
                            ::putPairIntoMap
                    )

    /**
     * Stores one pair's result under its track; a track appearing twice keeps the later pair's
     * value.
     */
    private fun putPairIntoMap(arrayMap: ArrayMap<Track, Boolean>, entry: l_2<Track, Boolean>) {
        arrayMap[entry.first] = entry.second
    }

    /**
     * Runs the single-track follow-up under USER and hands the same result to E.
     */
    fun addTrackOnResult(track: Track, playlistId: Long, result: Boolean): x_2<Boolean> {
        return addTrackIfConfirmed(track, playlistId, result, ActionTypeContext.USER).E(result)
    }

    /**
     * Fixes playlistId so the batch chain in containsTracks gets a one-argument function.
     */
    private fun trackRemoveFunction(playlistId: Long): (l_2<Track, Boolean>) -> p_2<l_2<Track, Boolean>> {
        return {
            addTrackPairAuto(playlistId, it)
        }
    }

    /**
     * Batch counterpart of addTrackOnResult: runs the follow-up under AUTO and passes the
     * unchanged pair to e through m_2.U.
     */
    fun addTrackPairAuto(
            playlistId: Long, trackAddPair: l_2<Track, Boolean>
    ): p_2<l_2<Track, Boolean>> {
        return addTrackIfConfirmed(
                trackAddPair.first,
                playlistId,
                trackAddPair.second,
                ActionTypeContext.AUTO
        ).e(m_2.U(trackAddPair))
    }

    /**
     * A false result triggers nothing. A true one runs backup, then logging, then, only if
     * needsDownload holds, the cache check and download.
     */
    private fun addTrackIfConfirmed(
            track: Track, playlistId: Long, addToPlaylistResult: Boolean, actionTypeContext: ActionTypeContext
    ): a_2 {

        return if (addToPlaylistResult) {
            backupManager.backup()
            logAddToPlaylist(playlistId, track, actionTypeContext)
            if (needsDownload(track)) {
                // The value from isCached becomes downloadTrack's shouldDownload argument, so
                // false skips the download.
                playlistContentRepository.isCached(playlistId)
                        .i { downloadTrack(it, track) }.o()
            } else {
                a_2.g()
            }
        } else {
            a_2.g()
        }
    }

    private fun logAddToPlaylist(
            playlistId: Long, track: Track, actionTypeContext: ActionTypeContext
    ) {
        // Set before any branch below reads Analytics.source() for its TrackDownloadInfo.
        Analytics.setEventSource(EventSource.APPLICATION)
        // 1 is the favorites playlist, 4 the "don't suggest" playlist
        when (playlistId) {
            1L -> {
                markTrackFavorite(track.id)
                eventLogger.logEventWithParameters(
                        "track_add_favorite",
                        EventParams().apply { putParam("track_name", track.displayName) }
                )
                analyticsLogger.log(
                        DownloadAnalyticEvent(
                                TrackDownloadInfo(
                                        track,
                                        actionTypeContext,
                                        Analytics.source(),
                                        -1L
                                ),
                                AddedToFavorites
                        )
                )
            }
            4L -> {
                markTrackDontSuggest(track.id)
                eventLogger.logEventWithParameters(
                        "track_add_dont_suggest",
                        EventParams().apply { putParam("track_name", track.displayName) }
                )
                analyticsLogger.log(
                        DownloadAnalyticEvent(
                                TrackDownloadInfo(
                                        track,
                                        actionTypeContext,
                                        Analytics.source(),
                                        -1L
                                ),
                                AddedToDontSuggest
                        )
                )
            }
            else -> analyticsLogger.log(
                    DownloadAnalyticEvent(
                            TrackDownloadInfo(
                                    track,
                                    actionTypeContext,
                                    Analytics.source(),
                                    -1L
                            ),
                            AddedToPlaylist
                    )
            )
        }
    }

    /**
     * Does nothing if no track with this id is in the TrackCache singleton.
     */
    private fun markTrackFavorite(playlistTrackId: Long) {
        TrackCache.getInstance().findById(playlistTrackId)?.isPlaying = true
    }

    private fun markTrackDontSuggest(playlistTrackId: Long) {
        TrackCache.getInstance().findById(playlistTrackId)?.isFinished = true
    }

    /**
     * The premium flag is read from BillingStatusChecker at call time, not stored.
     */
    fun downloadTrack(shouldDownload: Boolean, track: Track) {
        if (shouldDownload) {
            DownloadManager.startDownload(
                    App.p(),
                    track,
                    backupManager,
                    Analytics.source(),
                    checkPremiumUseCase.isPremium()
            )
        }
    }

    /**
     * True only when all three hold: no cover, status other than READY, and rank exactly 1; e.g. a
     * READY track with rank 1 gives false.
     */
    private fun needsDownload(track: Track): Boolean {
        return !track.hasCover() && track.status != DownloadStatus.READY &&
                trackConstraintHelper.rank(track) == 1
    }
}
