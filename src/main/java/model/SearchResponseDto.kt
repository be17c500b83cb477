package model

import net.solnoto.core.model.Artist
import net.solnoto.core.model.Track

/**
 * One page of search results in app terms: the tracks of the page, the page number, the number of
 * pages and the artists found (artist is the best match, null when there is none).
 */
class SearchResponseDto(
    val items: List<Track>,
    val total: Int,
    val page: Int,
    val artist: Artist?,
    val artists: List<Artist>,
    val hasMore: Boolean
) {
    /** The page these items belong to, the position the paginator continues from. */
    val next: Int
        get() = page
}
