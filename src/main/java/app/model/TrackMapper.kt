/*
 * Converts a list of TrackDto into a list of Track.
 */
package app.model

import net.solnoto.core.model.Track
import net.solnoto.core.model.dto.track.TrackDto

interface TrackMapper {

    fun mapTracks(tracksDto: List<TrackDto>): List<Track>
}
