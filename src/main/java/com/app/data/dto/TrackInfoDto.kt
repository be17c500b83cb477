/*
 * Wraps a single TrackDto under the JSON key track, defaulting to an empty TrackDto.
 */
package com.app.data.dto

import com.google.gson.annotations.SerializedName

import net.solnoto.core.model.dto.track.TrackDto

data class TrackInfoDto(
    @SerializedName("track")
    var track: TrackDto = TrackDto()
)
