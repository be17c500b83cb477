/*
 * Toggles the media session for the track already loaded. It pauses while buffering or playing,
 * and plays when paused or stopped if the allowed actions permit it. Unlike the toggle in
 * PlayTrackUseCase, a null state or any other state does nothing, because there is no track here
 * to start.
 */
package app.track

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.MusicServiceConnection

class PlaybackResumer(
  private val musicServiceConnection: MusicServiceConnection
) : ClickPlayPauseUseCase {

  override fun resumePlayback() {
    val playbackState = musicServiceConnection.playbackState.value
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
        // With the same precedence, PLAY_PAUSE alone leads to play only in the paused state.
        musicServiceConnection.transportControls?.play()
      }
    }
  }
}
