package dto

import com.google.gson.annotations.SerializedName
import net.solnoto.feature.music_set.data.dto.MusicSetDto

/**
 * One page of the music sets of a named compilation.
 */
data class MusicSetsCompilationDto(
    @SerializedName("name") val name: String = "",
    @SerializedName("list") val list: List<MusicSetDto> = listOf(),
    @SerializedName("page") val page: Int = 0,
    @SerializedName("pagesCount") val pagesCount: Int = 0,
    @SerializedName("totalCount") val totalCount: Int = 0
)
