package app.feed.model

import app.model.TrackProvider
import net.solnoto.core.model.Track

/**
 * Pairs the display fields of a post with its tracks, which are exposed through TrackProvider.
 */
data class Post(
    val postPresentation: PostPresentation,
    override val tracks: List<Track>,
) : TrackProvider
