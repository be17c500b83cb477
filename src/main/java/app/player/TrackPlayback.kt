/*
 * Playback operations: setup, choosing a track, starting on a Player with a URI, and stopping.
 */
package app.player

import android.net.Uri
import com.google.android.exoplayer2.Player
import net.solnoto.core.model.Track

interface TrackPlayback {
    fun loadTrack(track: Track)

    fun startPlayback(player: Player, trackUri: Uri)

    fun initialize()

    fun stop()
}
