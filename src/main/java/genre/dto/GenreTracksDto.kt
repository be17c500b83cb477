/*
 * Gson model of one page of a genre's tracks, with the page number and total page count.
 */
package genre.dto

import com.google.gson.annotations.SerializedName
import net.solnoto.core.model.dto.track.TrackDto

data class GenreTracksDto(
    @SerializedName(value = "genreId")
    val genreId: Int,
    @SerializedName(value = "page")
    val page: Int,
    @SerializedName(value = "pagesCount")
    val pagesCount: Int,
    @SerializedName(value = "tracks")
    val tracks: List<TrackDto>
)
