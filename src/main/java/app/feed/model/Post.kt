package app.feed.model

import feedapi.HasTracks
import net.solnoto.core.model.Track

/**
 * Pairs the display fields of a post with its tracks, which are exposed through HasTracks.
 */
data class Post(
    val postPresentation: PostPresentation,
    private var tracks: List<Track>,
) : HasTracks {
    override fun getTracks(): List<Track> = tracks
}
