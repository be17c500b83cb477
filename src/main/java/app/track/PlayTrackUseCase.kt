/*
 * Decides what a play tap does. If the tapped track's version matches the controller's current
 * track, the tap toggles pause or play on the media session. Otherwise the selection is logged and
 * constraints are checked before playback starts. The track's version, as a string, serves as the
 * media id. After a permitted start the player state is reset, and a restricted notice may still
 * be shown.
 */
package app.track

import android.support.v4.media.session.PlaybackStateCompat
import app.dialog.DialogPresenter
import app.playback.Analytics
import app.playback.EventSource
import app.playback.MusicServiceConnection
import app.playback2.TrackPlaybackAnalytics
import app.playback2.TrackStateController
import app.track.constraint.TrackConstraints
import net.solnoto.core.model.Track

class PlayTrackUseCase(
  private val musicServiceConnection: MusicServiceConnection,
  private val trackConstraintHelper: TrackConstraints,
  private val rejectNotifier: DialogPresenter<Track>,
  private val trackStateAndAnalyticController: TrackStateController,
  private val playerFirebaseAnalytics: TrackPlaybackAnalytics
) : PlayTrackHandler {

  private fun playMedia(mediaId: String) {
    musicServiceConnection.transportControls?.playFromMediaId(mediaId)
  }

  private fun handleTrackPlay(track: Track) {
    // Bit mask: exactly 1 means playback may start, other bits select the rejection
    val constraints = trackConstraintHelper
        .checkPlace(track, Analytics.AnalyticsTracker.defaultPlace())

    // Order matters: bit 8 wins over bit 2, so a rank of 10 shows the explicit-block dialog, not
    // the play rejection.
    if (constraints == 1) {
      playMedia(track.version.toString())
      trackStateAndAnalyticController.onPlayerReset()
      // Playback has already been requested here; a true test result only adds a restricted notice
      // and does not stop it.
      checkAndNotifyRejection(track)
    } else if (constraints and 8
        == 8) {
      rejectNotifier.showExplicitBlocked()
    } else if (constraints and 2
        == 2) {
      rejectNotifier.showPlayRejection(track)
    } else {
      rejectNotifier.showGenericRejection()
    }
  }

  private fun checkAndNotifyRejection(track: Track) {
    if (trackConstraintHelper.test(track)) {
      rejectNotifier.showRestricted()
    }
  }

  // Toggles pause/play for the track already in the player, or starts it anew
  private fun resumeOrPlay(track: Track) {
    val playbackState = musicServiceConnection.playbackState.value
    // Only these four states count as the track being loaded. A null state or any other state
    // starts the track again from its media id.
    if (playbackState != null
        && (playbackState.state == PlaybackStateCompat.STATE_BUFFERING
        || playbackState.state == PlaybackStateCompat.STATE_PLAYING
        || playbackState.state == PlaybackStateCompat.STATE_PAUSED
        || playbackState.state == PlaybackStateCompat.STATE_STOPPED)) {
      if (playbackState.state == PlaybackStateCompat.STATE_BUFFERING
          || playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
        musicServiceConnection.transportControls?.pause()
      } else if (playbackState.actions and PlaybackStateCompat.ACTION_PLAY != 0L
          || playbackState.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L
          && playbackState.state == PlaybackStateCompat.STATE_PAUSED) {
        // && binds tighter than ||. Play is sent if ACTION_PLAY is allowed, or if
        // ACTION_PLAY_PAUSE is allowed while paused. A stopped state with only PLAY_PAUSE allowed
        // does nothing.
        musicServiceConnection.transportControls?.play()
      }
    } else {
      playMedia(track.version.toString())
      trackStateAndAnalyticController.onPlayerReset()
    }
  }

  override fun playTrack(track: Track, position: Int) {
    Analytics.AnalyticsTracker.setSource(EventSource.APPLICATION)
    val currentTrack = trackStateAndAnalyticController.getCurrentTrack()
    if (currentTrack?.version == track.version) {
      resumeOrPlay(track)
    } else {
      playerFirebaseAnalytics.logTrackSelected(track, position)
      handleTrackPlay(track)
    }
  }
}
