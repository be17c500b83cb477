package api

import com.app.data.dto.ArtistDto
import net.solnoto.core.model.dto.track.TrackDto

/**
 * One page of search results: the tracks found, the artists found and the artist that best
 * matches the query (null when none does).
 */
class SearchApiResponse(
    val tracks: List<TrackDto>,
    val artists: List<ArtistDto>,
    val artist: ArtistDto?,
    private val total: Int,
    private val page: Int,
    private val hasMore: Boolean
) {
    fun total(): Int = total

    fun page(): Int = page

    fun hasMore(): Boolean = hasMore
}
