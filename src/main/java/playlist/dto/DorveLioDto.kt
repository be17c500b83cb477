/*
 * Gson maps the JSON keys tracks and isFirst onto this class, reading each entry of tracks as a
 * TrackDto.
 */
package playlist.dto

import com.google.gson.annotations.SerializedName
import net.solnoto.core.model.dto.track.TrackDto

data class DorveLioDto(
    @SerializedName("tracks") val tracks: List<TrackDto>,
    @SerializedName("isFirst") val isFirst: Boolean
)
