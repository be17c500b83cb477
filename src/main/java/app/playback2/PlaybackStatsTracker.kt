/*
 * Turns playback lifecycle callbacks into analytics events for the current track and saves its
 * playing stats. Callers set the player, track, place and action context, then report moments such
 * as track start, pause, resume, rewind and stop. Each handler updates the shared progress timer,
 * progressPoints and rewinding flag, sends one or more actions through analyticsLogger, and saves
 * state to AppPreferences. A main-thread Handler polls the player every second to keep
 * track.playingProgress current. sendPendingEvents sends play and progress events built from
 * parameters read back from AppPreferences.
 */
package app.playback2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.cipher.AppPreferences
import app.di.provider.ActionType
import app.di.provider.MissedStreamingParameters as FenveliaRequestEvent
import app.di.provider.AnalyticsLogger
import app.di.provider.DownloadAnalyticEvent
import app.di.provider.DurationInfo
import app.di.provider.InvalidPlaybackPosition
import app.di.provider.KnownDurationInfo
import app.di.provider.KnownPlaybackPosition
import app.di.provider.PauseAction
import app.di.provider.PlayAction
import app.di.provider.PlaybackPosition
import app.di.provider.ProgressAction
import app.di.provider.ResumeAction
import app.di.provider.RewindAction
import app.di.provider.SeekAction
import app.di.provider.SkipAction
import app.di.provider.TrackDownloadInfo
import app.di.provider.UnknownDurationInfo
import app.di.provider.UnknownPlaybackPosition
import app.flags.mapping.PlayQueueRepository
import app.playback.TextTrackPlace
import app.playback.TrackPlace
import com.google.android.exoplayer2.Player
import com.cyronix.api.stats.eventconsumer.statsevent.ActionTypeContext
import net.solnoto.core.model.Track

class PlaybackStatsTracker(
    private val playRepository: PlayQueueRepository,
    private val analyticsLogger: AnalyticsLogger,
    private val context: Context
) {

    /**
     * Bound to the main looper, so progressRunnable and its one-second polling run on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var player: Player? = null
    private var isTimerScheduled = false
    /**
     * These are starting values until setTrack and setTrackPlace are called; trackIndex stays -1
     * until then.
     */
    private var track: Track = Track(0)
    private var trackIndex: Long = -1
    private var actionContext = ActionTypeContext.USER
    private var trackPlace: TrackPlace = TextTrackPlace("")
    /**
     * Holds alternating start and end positions of played stretches: onTrackStart resets it to
     * [0], onRewind appends the rewind start and end, and onPlayStopped appends the final
     * progress.
     */
    private var progressPoints: MutableList<Long> = mutableListOf(0)
    private var rewindEndTime: Long = -1
    private var rewinding = false
    /**
     * Set by checkAutoPlayPosition when a stop lands at the track end, and cleared only by
     * stopTrackingPosition.
     */
    private var autoPlayed = false

    private val progressRunnable = object : Runnable {
        override fun run() {
            player?.let { exPlayer ->
                val exoTrackId = exPlayer.currentMediaItem?.mediaId?.toLong()
                // Copies the position only when the player's current media id, parsed as a Long,
                // equals track.version, so a player already on another item does not overwrite
                // this track's progress.
                if (exPlayer.currentPosition >= 0 && exoTrackId == track.version) {
                    track.playingProgress = exPlayer.currentPosition
                }
            }
            // Reschedules itself, so the loop ends only when stopProgressTimer removes the
            // callbacks.
            handler.postDelayed(this, 1000)
        }
    }

    fun onPlayStarted() {
        sendPlayEvent()
        saveTrackStats()
    }

    /**
     * 1. Останавливаем таймер
     * 2. Добавляем время последней остановки в массив
     * 3. Проверяем, был ли трек проигран до конца
     * 4. Если был и перемотки не было, то устанавливаем прогресс на последней секунде и отправлем seek event
     * 5. Отправляем progress event и сохраняем состояние
     */
    fun onPlayStopped() {
        stopProgressTimer()
        // The stop position is appended before restoreSavedPosition may snap playingProgress to
        // the duration, so progressPoints keeps the real stop point.
        progressPoints.add(track.playingProgress)
        // Runs before sendProgressEvent, so a stop at the track end makes the progress event carry
        // ActionTypeContext.AUTO.
        checkAutoPlayPosition()
        restoreSavedPosition()
        sendProgressEvent()
        saveTrackStats()
    }

    fun onPause() {
        stopProgressTimer()
        sendPauseEvent()
        saveTrackStats()
    }

    fun onTrackStart() {
        startProgressTimer()
        // Rewind state is reset before sendSkipEvent and saveTrackStats, so the saved total time
        // starts from the fresh [0] list.
        rewinding = false
        progressPoints.clear()
        progressPoints.add(0L)
        sendSkipEvent()
        saveTrackStats()
    }

    /**
     * Устанавливаем новый трек и его позицию в плейлисте
     */
    fun setTrack(track: Track) {
        this.track = track
        // List.indexOf returns -1 when the track is not in the queue, and that -1 is then sent as
        // the index in later events.
        this.trackIndex = playRepository.getQueueTracks().indexOf(track).toLong()
    }

    fun setPlayer(player: Player) {
        this.player = player
    }

    fun onResume() {
        startProgressTimer()
        sendResumeEvent()
        saveTrackStats()
    }

    fun onRewind(startRewindTime: Long, endRewindTime: Long) {
        startProgressTimer()
        rewinding = true
        // startRewindTime closes the current played stretch and endRewindTime opens the next one;
        // rewinding from 30000 to 60000 after a start at 0 leaves [0, 30000, 60000].
        progressPoints.add(startRewindTime)
        progressPoints.add(endRewindTime)
        rewindEndTime = endRewindTime
        sendRewindEvent()
        saveTrackStats()
    }

    fun setTrackPlace(trackPlace: TrackPlace) {
        this.trackPlace = trackPlace
    }

    /**
     * 1. Получаем параметры пропущенного события
     * 2. Получаем состояние плеера из префов
     * 3. Если состояние Track.PlayerState.DESTROY
     * ничего не делаем
     * 4. Если состояние Track.PlayerState.END
     * отправляем play event
     * 5. В любом другом случае
     * отправляем progress event и play event
     */
    fun sendPendingEvents() {
        val missedStreamingEvent = AppPreferences.getMissedStreamingParameters(context)
        val playerState = AppPreferences.getPlayerState(context)
        // The player state is stored as an ordinal, so it is compared against enum ordinals; a
        // destroyed player sends nothing.
        if (playerState == Track.PlayerState.STATE_DESTROY.ordinal) {

        } else if (playerState == Track.PlayerState.STATE_END.ordinal) {
            // The saved parameters are dereferenced with !!, so in both branches other than
            // destroy a null value throws NullPointerException.
            sendMissedPlayEvent(missedStreamingEvent!!)
        } else {
            // For any state other than destroy or end, the progress event is sent before the play
            // event.
            sendMissedProgressEvent(missedStreamingEvent!!)
            sendMissedPlayEvent(missedStreamingEvent)
        }
    }

    fun isAutoPlayed(): Boolean {
        return autoPlayed
    }

    fun stopTrackingPosition() {
        autoPlayed = false
    }

    fun clearPlayer() {
        this.player = null
    }

    fun setActionContext(actionType: ActionTypeContext) {
        this.actionContext = actionType
    }

    private fun checkAutoPlayPosition() {
        // The duration is getDurationMillis() times 1000; if getDurationMillis() returns 180, the
        // duration is 180000 and any progress from 179000 to 181000 counts as finished.
        val duration = track.getDurationMillis() * 1000L
        if (track.playingProgress <= duration + 1000L && track.playingProgress >= duration - 1000L) {
            autoPlayed = true
            setActionContext(ActionTypeContext.AUTO)
        }
    }

    private fun restoreSavedPosition() {
        // Uses the same end window as checkAutoPlayPosition but is skipped after a rewind, so only
        // an unbroken play-through is snapped to the exact duration and reported as a seek.
        if (!rewinding) {
            val duration = track.getDurationMillis() * 1000L
            if (track.playingProgress <= duration + 1000L && track.playingProgress >= duration - 1000L) {
                track.playingProgress = duration
                sendSeekEvent()
                saveTrackStats()
            }
        }
    }

    @Suppress("LoopToCallChain")
    private fun getTotalPlayedTime(): Long {
        // Without a rewind, the current position counts as the played time.
        if (!rewinding) {
            return track.playingProgress
        }
        var playedTime = 0L
        // Sums each start and end pair at indices (0,1), (2,3) and so on; [0, 30000, 60000, 90000]
        // gives 30000 + 30000 = 60000, and a trailing unpaired point is ignored.
        for (i in 1 until progressPoints.size step 2) {
            playedTime += progressPoints[i] - progressPoints[i - 1]
        }
        return playedTime
    }

    private fun startProgressTimer() {
        // isTimerScheduled stops repeated starts from posting the runnable twice and doubling the
        // poll rate.
        if (!isTimerScheduled) {
            handler.postDelayed(progressRunnable, 0)
            isTimerScheduled = true
        }
    }

    /**
     * 1. Формируем параметры события
     * 2. Вызываем отправку аналитики
     */
    private fun sendPlayEvent() {
        sendEvent(track, PlayAction(buildPlaybackPosition(track.playingProgress)))
    }

    private fun sendMissedPlayEvent(missedStreamingEvent: FenveliaRequestEvent) {
        sendMissedEvent(
            missedStreamingEvent,
            PlayAction(buildPlaybackPosition(missedStreamingEvent.playingProgress)),
            missedStreamingEvent.trackPlace
        )
    }

    private fun sendProgressEvent() {
        sendEvent(
            track,
            ProgressAction(
                buildPlaybackPosition(track.playingProgress),
                buildDurationInfo(getTotalPlayedTime())
            )
        )
    }

    private fun sendMissedProgressEvent(missedStreamingEvent: FenveliaRequestEvent) {
        sendMissedEvent(
            missedStreamingEvent,
            ProgressAction(
                buildPlaybackPosition(missedStreamingEvent.playingProgress),
                buildDurationInfo(missedStreamingEvent.totalPlayedTime)
            ),
            missedStreamingEvent.trackPlace
        )
    }

    private fun sendPauseEvent() {
        sendEvent(track, PauseAction(buildPlaybackPosition(track.playingProgress)))
    }

    private fun sendResumeEvent() {
        sendEvent(track, ResumeAction(buildPlaybackPosition(track.playingProgress)))
    }

    private fun sendRewindEvent() {
        sendEvent(track, RewindAction(buildPlaybackPosition(rewindEndTime)))
    }

    private fun sendSkipEvent() {
        sendEvent(track, SkipAction(buildPlaybackPosition(0)))
    }

    private fun sendSeekEvent() {
        sendEvent(track, SeekAction(buildPlaybackPosition(track.playingProgress)))
    }

    private fun buildDurationInfo(totalTime: Long?): DurationInfo {
        // A null or negative total is Unknown, and 0 or above is Known.
        return if (totalTime != null && totalTime > -1L) KnownDurationInfo(totalTime) else UnknownDurationInfo
    }

    private fun buildPlaybackPosition(lastPlayed: Long?): PlaybackPosition {
        // null and -1 mean Unknown, values below -1 are Invalid, and 0 or more is Known; for
        // example, -5 yields InvalidPlaybackPosition.
        return when (lastPlayed) {
            null -> UnknownPlaybackPosition
            -1L -> UnknownPlaybackPosition
            else -> if (lastPlayed > -1L) KnownPlaybackPosition(lastPlayed) else InvalidPlaybackPosition
        }
    }

    private fun stopProgressTimer() {
        handler.removeCallbacks(progressRunnable)
        isTimerScheduled = false
    }

    private fun saveTrackStats() {
        // Saves the player state and current playback figures to AppPreferences after each event;
        // sendPendingEvents reads the player state back from there.
        AppPreferences.savePlayerState(context, track.playerState)
        AppPreferences.savePlaybackInfo(
            context,
            track.version,
            track.artist.id,
            getTotalPlayedTime(),
            track.playingProgress,
            track.hasCover(),
            trackPlace
        )
    }

    /**
     * 1. Вызываем analyticsLogger.log(event())
     */
    private fun sendMissedEvent(
        missedStreamingEvent: FenveliaRequestEvent,
        action: ActionType,
        trackPlace: TrackPlace
    ) {
        // Missed events always report ActionTypeContext.USER and take the track place from the
        // saved parameters, not from the tracker's fields.
        analyticsLogger.log(
            DownloadAnalyticEvent(
                TrackDownloadInfo(
                    missedStreamingEvent.trackId,
                    missedStreamingEvent.artistId,
                    missedStreamingEvent.isCached,
                    ActionTypeContext.USER,
                    trackPlace
                ),
                action
            )
        )
    }

    /**
     * 1. Вызываем analyticsLogger.log(event())
     */
    private fun sendEvent(track: Track, action: ActionType) {
        // Uses the tracker's current actionContext, trackPlace and trackIndex, so the setters must
        // run before the event they should describe.
        analyticsLogger.log(
            DownloadAnalyticEvent(
                TrackDownloadInfo(track, actionContext, trackPlace, trackIndex),
                action
            )
        )
    }


}
