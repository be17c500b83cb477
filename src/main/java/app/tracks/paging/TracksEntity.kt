package app.tracks.paging

import net.solnoto.core.model.Track

/**
 * Tracks page model entity.
 */
data class TracksEntity(
    val tracks: List<Track>,
    val page: Int,
    val pagesCount: Int
)
