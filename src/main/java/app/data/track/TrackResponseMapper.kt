package app.data.track

import app.mapper.toContentTags
import app.service.toConstraintRules
import net.solnoto.core.model.Track
import net.solnoto.core.model.dto.track.TrackDto

/**
 * Overwrites the receiver's fields in place, including the artist's, so every holder of this Track
 * instance sees the new values.
 */
fun Track.applyResponse(responseTrack: TrackDto) {
    artist.id = responseTrack.artistId
    artist.imageUrlSquare100 = responseTrack.artistImageUrlSquare100
    artist.imageUrlSquare250 = responseTrack.artistImageUrlSquare250
    artist.imageUrlTop917 = responseTrack.artistImageUrlTop917
    url = responseTrack.trackImageUrl
    title = responseTrack.bitrate.toString()
    tags = responseTrack.explicit.toContentTags()
    rules = responseTrack.toConstraintRules()
    favorite = responseTrack.isArtistForeignAgent
}
