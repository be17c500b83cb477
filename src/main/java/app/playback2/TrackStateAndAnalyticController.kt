/*
 * Runs a per-track playback state machine by writing Track.playerState, and reports each
 * transition to PlaybackStatsTracker so analytics events follow what the player does. The public
 * calls (select, buffer, pause, toggle, rewind, finish, release) read and change the shared
 * currentTrack, bufferingCount and hasStartedPlaying. selectTrackById resets these for each new
 * track. Play history is written on a background coroutine once playback starts.
 */
package app.playback2

import app.flags.mapping.PlayQueueRepository
import app.playhistory.PlayHistoryRepository
import app.playback.AnalyticsTracker
import com.google.android.exoplayer2.Player
import com.cyronix.api.stats.eventconsumer.statsevent.ActionTypeContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.solnoto.core.model.Track
import net.solnoto.core.model.Track.PlayerState.*
import kotlin.coroutines.CoroutineContext

class TrackStateController(
        private val playingQueueRepository: PlayQueueRepository,
        private val analytic: PlaybackStatsTracker,
        private val playHistoryRepository: PlayHistoryRepository
) : CoroutineScope {

    /**
     * Coroutines launched by this controller run on the IO dispatcher under one parent Job.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + Job()

    private var playHistoryJob: Job? = null
    /**
     * Counts entries into BUFFERING from another state since the last track change; startPlayback
     * also raises it from 0 to 1.
     */
    private var bufferingCount: Int = 0
    private var hasStartedPlaying: Boolean = false
    private var currentTrack: Track? = null

    /**
     * True only for a track's first buffering. After selection the count is 0, the first
     * setBuffering makes it 1 and this holds; a second entry makes it 2 and it no longer does.
     */
    private val isInitialBuffering: Boolean
        get() = bufferingCount <= 1 && currentTrack?.playerState == STATE_BUFFERING

    private fun setBuffering(track: Track) {
        // Staying in buffering does not count again.
        if (track.playerState != STATE_BUFFERING) {
            bufferingCount++
        }
        track.playerState = STATE_BUFFERING
    }

    private fun setCurrentTrack(track: Track?) {
        this.currentTrack = track
        this.bufferingCount = 0
        this.hasStartedPlaying = false
    }

    private fun setDestroyed(track: Track) {
        track.playerState = STATE_DESTROY
    }

    private fun setEnded(track: Track) {
        track.playerState = STATE_END
    }

    private fun setPaused(track: Track) {
        track.playerState = STATE_PAUSE
    }

    private fun setPlayHistory() {
        // Cancels any pending write so only the latest one runs; currentTrack is read when the
        // coroutine runs, not when it is launched.
        playHistoryJob?.cancel()
        playHistoryJob = launch(coroutineContext) {
            currentTrack?.let { playHistoryRepository.addTrack(it) }
        }
    }

    private fun setPlaying(track: Track) {
        track.playerState = STATE_PLAY
    }

    private fun startPlayback(track: Track) {
        hasStartedPlaying = true
        // With no earlier buffering, this makes any later buffering count as 2, so it is never
        // treated as initial.
        if (bufferingCount == 0) {
            bufferingCount++
        }
        setPlaying(track)
        analytic.setTrack(track)
        analytic.onTrackStart()
        setPlayHistory()
    }

    private fun setResumed(track: Track) {
        track.playerState = STATE_RESUME
    }

    private fun setRewinding(track: Track) {
        track.playerState = STATE_REWIND
    }

    private fun logUserAction() {
        analytic.setActionContext(ActionTypeContext.USER)
    }

    /**
     * Marks the track destroyed and reports it to the tracker; release calls this after
     * markTrackFinished and before clearing the track.
     */
    private fun clearCurrentTrack() {
        currentTrack?.let {
            setDestroyed(it)
            analytic.setTrack(it)
            analytic.onPlayStarted()
        }
    }

    fun getCurrentTrack() = currentTrack

    fun release() {
        analytic.clearPlayer()
        // Finishing and destroying both need currentTrack, so the track is cleared only after
        // them.
        markTrackFinished()
        clearCurrentTrack()
        setCurrentTrack(null)
        playHistoryJob?.cancel()
    }

    fun selectTrackById(id: Long) {
        // Matches queue entries by their version field; an unknown id leaves all state unchanged.
        val selectedTrack = playingQueueRepository.getQueueTracks().find { it.version == id } ?: return

        // With no track yet, pending events are flushed; otherwise the previous track is finished
        // unless it has the same version or has already ended.
        when (currentTrack) {
            null -> analytic.sendPendingEvents()
            else -> if (currentTrack?.version != selectedTrack.version &&
                    currentTrack?.playerState != STATE_END) markTrackFinished()
        }

        setCurrentTrack(selectedTrack)
        // The toggle acts on whatever playerState the selected Track object already holds, using
        // the counters just reset.
        if (analytic.isAutoPlayed()) {
            togglePlayPause()
        }
        logUserAction()
        analytic.stopTrackingPosition()
    }

    fun attachPlayer(player: Player) {
        analytic.setPlayer(player)
    }

    fun onPlayerReset() {
        analytic.setTrackPlace(AnalyticsTracker.defaultPlace())
    }

    /**
     * Moves the track into BUFFERING; when it comes from PAUSE after the first buffering (count
     * going to 2), a resume is reported.
     */
    fun onBufferFinished() {
        currentTrack?.let {
            when (it.playerState) {
                STATE_PAUSE -> {
                    setBuffering(it)
                    if (!isInitialBuffering) analytic.onResume()
                }
                else -> setBuffering(it)
            }
        }
    }

    fun markTrackFinished() {
        currentTrack?.let {
            // A stop is reported only once playback has started and the track is past its initial
            // buffering; otherwise the track is only marked ended.
            if (!isInitialBuffering && hasStartedPlaying) {
                setEnded(it)
                analytic.setTrack(it)
                analytic.onPlayStopped()
            } else setEnded(it)
        }
    }

    fun onPlaybackPaused() {
        currentTrack?.let {
            // REWIND pauses without an event, and other states are left untouched.
            when (it.playerState) {
                STATE_PLAY,
                STATE_RESUME -> {
                    setPaused(it)
                    analytic.setTrack(it)
                    analytic.onPause()
                }
                STATE_BUFFERING -> {
                    if (!isInitialBuffering) {
                        analytic.setTrack(it)
                        analytic.onPause()
                    }
                    setPaused(it)
                }
                STATE_REWIND -> setPaused(it)
                else -> {}
            }
        }
    }

    fun togglePlayPause() {
        currentTrack?.let {
            // END restarts playback. PAUSE resumes if playback has started, otherwise it starts
            // playback. Initial buffering starts playback, while later buffering and REWIND only
            // resume. Other states are ignored.
            when (it.playerState) {
                STATE_END -> startPlayback(it)
                STATE_PAUSE -> if (hasStartedPlaying) {
                    setResumed(it)
                    analytic.setTrack(it)
                    analytic.onResume()
                } else startPlayback(it)

                STATE_BUFFERING -> if (isInitialBuffering) {
                    startPlayback(it)
                } else setResumed(it)

                STATE_REWIND -> setResumed(it)
                else -> {}
            }
        }
    }

    fun rewindTrack(startRewindTime: Long, endRewindTime: Long) {
        currentTrack?.let {
            // The REWIND state makes a later pause or toggle handle this track without the usual
            // events.
            setRewinding(it)
            analytic.setTrack(it)
            analytic.onRewind(startRewindTime, endRewindTime)
        }
    }
}
