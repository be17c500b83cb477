package core

import net.solnoto.core.model.Track
import net.solnoto.core.model.dto.track.TrackDto

/** Turns the API's track transfer objects into model tracks. */
interface TrackMapper {

    fun map(tracksDto: List<TrackDto>): List<Track>
}
