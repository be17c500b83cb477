package dto

import com.google.gson.annotations.SerializedName
import net.solnoto.feature.music_set.data.dto.MusicSetDto

/**
 * One page of the music sets found for a search query.
 */
data class MusicSetSearchDto(
    @SerializedName("list") val list: List<MusicSetDto> = listOf(),
    @SerializedName("page") val page: Int = 0,
    @SerializedName("pagesCount") val pagesCount: Int = 0,
    @SerializedName("totalCount") val totalCount: Int = 0
)
