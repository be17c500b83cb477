package dto

import com.google.gson.annotations.SerializedName
import net.solnoto.core.model.dto.track.TrackDto
import net.solnoto.feature.music_set.data.dto.MusicSetDto

/**
 * One music set with its tracks, as the "musicset/detail" request answers it.
 */
data class MusicSetDetailDto(
    @SerializedName("musicSet") val musicSet: MusicSetDto = MusicSetDto(),
    @SerializedName("tracks") val tracks: List<TrackDto> = listOf()
)
