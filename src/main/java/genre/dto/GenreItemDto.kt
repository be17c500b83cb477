/*
 * Gson model of one genre with id, name, link and image, where engName may be null.
 */
package genre.dto

import com.google.gson.annotations.SerializedName

data class GenreItemDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("engName")
    val engName: String?,
    @SerializedName("url")
    val url: String,
    @SerializedName("image")
    val image: String
)
