/*
 * A contract for starting a track chosen at a given list position.
 */
package app.track

import net.solnoto.core.model.Track

interface PlayTrackHandler {
  fun playTrack(track: Track, position: Int)
}
