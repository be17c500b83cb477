package api

import com.app.data.dto.ArtistDto
import com.google.gson.annotations.SerializedName
import net.solnoto.core.model.dto.track.TrackDto

/**
 * One page of search results: the tracks found, the artists found and the artist that best
 * matches the query (null when none does). total is the number of pages, which the paginator reads as the
 * last page.
 */
class SearchApiResponse(
    val tracks: List<TrackDto>,
    val artists: List<ArtistDto>,
    val artist: ArtistDto?,
    @SerializedName("totalPages") private val total: Int,
    private val page: Int,
    private val hasMore: Boolean
) {
    fun total(): Int = total

    fun page(): Int = page

    fun hasMore(): Boolean = hasMore
}
