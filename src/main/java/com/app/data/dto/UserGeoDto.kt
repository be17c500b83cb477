/*
 * Holds state, country and IP parsed from JSON and turns them into a UserGeo.
 */
package com.app.data.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import app.billing2.UserGeo

data class UserGeoDto(
    @SerializedName("state")
    @Expose
    val state: String,
    @SerializedName("country")
    @Expose
    val country: String,
    @SerializedName("ip")
    @Expose
    val ip: String
){
    fun toUserGeo(): UserGeo {
        // Arguments go by position, so their order must match UserGeo's.
        return UserGeo(
            state, country, ip
        )
    }
}
