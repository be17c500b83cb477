/*
 * Gson model for one page of tracks. pagesCount is also accepted from JSON under "pageCount", but
 * serialization always writes "pagesCount".
 */
package app.tracks.dto

import com.google.gson.annotations.SerializedName
import net.solnoto.core.model.dto.track.TrackDto

data class TracksDto(
    @SerializedName("tracks")
    var tracks: List<TrackDto>,
    @SerializedName("page")
    var page: Int,
    @SerializedName(value = "pagesCount", alternate = ["pageCount"])
    var pagesCount: Int
)
