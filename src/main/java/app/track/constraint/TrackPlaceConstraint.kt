/*
 * Contract for an integer verdict on using a track at a place.
 */
package app.track.constraint

import app.playback.TrackPlace
import net.solnoto.core.model.Track

interface TrackPlaceConstraint {
    fun checkPlace(track: Track, trackPlace: TrackPlace): Int
}
