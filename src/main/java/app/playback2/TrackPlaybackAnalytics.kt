/*
 * Logs playback analytics from an attached ExoPlayer and from track selection clicks. attachPlayer
 * stores the player and registers eventListener, which reacts to playback start, buffering and
 * ready states, repeat mode and shuffle changes. The listener finds the current track by looking
 * up the player's item index in the play queue. Buffering starts a timed preparation event, and a
 * later ready state ends it. removePlayerListener detaches the listener.
 */
package app.playback2

import android.net.Uri
import analytics2.EventLogger
import analytics2.TimedEventTracker
import app.analytics4.EventParams
import app.cipher.MediaFileTypes
import app.flags.mapping.PlayQueueRepository
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import net.solnoto.core.model.Track

class TrackPlaybackAnalytics(
    private val playQueueRepository: PlayQueueRepository,
    private val eventLogger: EventLogger,
    private val timedEventLogger: TimedEventTracker
) {
    private var player: ExoPlayer? = null
    private val eventListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                val currentTrack = getCurrentTrack()
                currentTrack?.let { track ->
                    if (track.hasCover()) {
                        logDownloadedTrackPlay(track)
                    } else {
                        logOnlineTrackPlay(track)
                    }
                }
            }
            super.onIsPlayingChanged(isPlaying)
        }

        override fun onPlaybackStateChanged(@Player.State state: Int) {
            // Each buffering state restarts the preparing_track_time timer, so the following ready
            // state measures from the latest buffering start.
            if (state == Player.STATE_BUFFERING) {
                cancelPreparingTrackTime()
            }
            if (state == Player.STATE_READY) {
                val currentTrack = getCurrentTrack()
                // On ready, the timed event is closed for the current track and the media URI's
                // extension is logged; both helpers accept a null track or URI and then skip their
                // own logging.
                logPreparingTrackTime(currentTrack)
                val currentMediaUri = getCurrentMediaUri()
                logStartPlayingTrack(currentMediaUri)
            }
            super.onPlaybackStateChanged(state)
        }

        override fun onRepeatModeChanged(@Player.RepeatMode repeatMode: Int) {
            // Repeat modes other than these three log nothing.
            when (repeatMode) {
                Player.REPEAT_MODE_OFF -> eventLogger.logEvent("is_replay_off")
                Player.REPEAT_MODE_ONE -> eventLogger.logEvent("is_replay_one_on")
                Player.REPEAT_MODE_ALL -> eventLogger.logEvent("is_replay_on")
            }
            super.onRepeatModeChanged(repeatMode)
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            if (shuffleModeEnabled) {
                eventLogger.logEvent("is_shuffle_on")
            } else {
                eventLogger.logEvent("is_shuffle_off")
            }
            super.onShuffleModeEnabledChanged(shuffleModeEnabled)
        }
    }

    fun removePlayerListener() {
        player?.removeListener(eventListener)
    }

    fun logTrackSelected(track: Track, position: Int) {
        // The top-position event is logged only for a position above 0, while the new-track click
        // is logged for every selection.
        if (position > 0) {
            logTopPositionClick(track, position)
        }
        logNewTrackClick(track)
    }

    fun attachPlayer(exoPlayer: ExoPlayer) {
        player = exoPlayer
        addPlayerListener(exoPlayer)
    }

    private fun logNewTrackClick(track: Track) {
        val bundle = EventParams()
        bundle.putParam("track_name", track.displayName)
        eventLogger.logEventWithParameters("clik_play_new_track", bundle)
    }

    private fun logTopPositionClick(track: Track, position: Int) {
        val bundle = EventParams()
        bundle.putParam("track_name", track.displayName)
        bundle.putParam("top_position", position.toString())
        eventLogger.logEventWithParameters("click_play_new_track_in_top", bundle)
    }

    private fun logPreparingTrackTime(track: Track?) {
        // The timed event is ended only when the track's source equals 1; for a null track or any
        // other source, nothing is ended here.
        if (track != null && track.source == 1) {
            val bundle = EventParams()
            bundle.putParam("track_name", track.displayName)
            timedEventLogger.endTimedEvent("preparing_track_time", bundle)
        }
    }

    private fun cancelPreparingTrackTime() {
        timedEventLogger.startTimedEvent("preparing_track_time")
    }

    private fun logDownloadedTrackPlay(track: Track) {
        val bundle = EventParams()
        bundle.putParam("track_name", track.toString())
        // Reports whether MediaFileTypes treats the coverUrl path as encrypted.
        bundle.putParam("track_is_chipped", MediaFileTypes.isEncryptedPath(track.coverUrl).toString())
        eventLogger.logEventWithParameters("play_downloaded_track", bundle)
    }

    private fun logOnlineTrackPlay(track: Track) {
        val bundle = EventParams()
        bundle.putParam("track_name", track.displayName)
        eventLogger.logEventWithParameters("play_online_track", bundle)
    }

    private fun logStartPlayingTrack(currentMediaUri: Uri?) {
        currentMediaUri?.let { uri ->
            val fileExtension = MediaFileTypes.getExtension(uri)
            val bundle = EventParams()
            bundle.putParam("track_extension", fileExtension)
            eventLogger.logEventWithParameters("start_playing_track", bundle)
        }
    }

    private fun getCurrentTrack(): Track? {
        player?.let { exoPlayer ->
            val index = exoPlayer.currentMediaItemIndex
            val tracks = playQueueRepository.getQueueTracks()
            // getOrNull returns null when the player's index falls outside the queue, and the
            // function also returns null when no player is attached.
            return tracks.getOrNull(index)
        }
        return null
    }

    private fun getCurrentMediaUri(): Uri? {
        player?.let { exoPlayer ->
            return exoPlayer.currentMediaItem?.requestMetadata?.mediaUri
        }
        return null
    }

    private fun addPlayerListener(exoPlayer: ExoPlayer) {
        exoPlayer.addListener(eventListener)
    }
}
