/*
 * Copies fields from a server track DTO into an existing Track in place, with no return value;
 * getUpdatedTrack calls it on the fetched response before setting source to 1.
 */
package app.data.track

import app.mapper.toContentTags
import app.service.ConstraintRulesMapper
import net.solnoto.core.model.Track
import net.solnoto.core.model.dto.track.TrackDto

fun Track.applyResponse(responseTrack: TrackDto) {
    artist.id = responseTrack.artistId
    artist.image100 = responseTrack.artistImageUrlSquare100
    artist.image250 = responseTrack.artistImageUrlSquare250
    artist.imageTop = responseTrack.artistImageUrlTop917
    url = responseTrack.trackImageUrl
    title = responseTrack.bitrate.toString()
    labels = responseTrack.explicitDto.toContentTags()
    // Constraint rules are built from the whole DTO rather than from a single field.
    rules = ConstraintRulesMapper.toConstraintRules(responseTrack)
    isFavorite = responseTrack.isArtistForeignAgent
}
