/*
 * Describes a music set as Gson reads it from JSON, keyed by the serialized names. Every parameter
 * has a default, so fields missing from the JSON keep those defaults.
 */
package app.feed.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import net.solnoto.core.model.dto.track.TrackDto

data class MusicSetFeedDto(
    @Expose @SerializedName("id") val id: Long = 0,
    @Expose @SerializedName("name") val name: String ="",
    @Expose @SerializedName("url") val url: String = "",
    @Expose @SerializedName("about") val about: String = "",
    @Expose @SerializedName("imageUrlTop592") val imageUrlTop592: String = "",
    @Expose @SerializedName("imageUrlTop917") val imageUrlTop917: String = "",
    @Expose @SerializedName("imageUrl") val imageUrl: String = "",
    @Expose @SerializedName("size") val size: Double = 0.0,
    @Expose @SerializedName("tracksCount") val tracksCount: Int = 0,
    @Expose @SerializedName("displayTitlePage") val isTitleShow: Boolean = true,
    @Expose @SerializedName("tracks") val tracks: List<TrackDto> = listOf()
)
