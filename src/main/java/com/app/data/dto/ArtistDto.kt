/*
 * Holds one artist record as Gson maps it from JSON; only about and smallImageUri are typed as
 * nullable.
 */
package com.app.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin non-null types, so a missing key can still leave null here.
 */
data class ArtistDto (
    @SerializedName("about")
    val about: String?,

    @SerializedName("bigImageUrl")
    val bigImageUrl: String,

    @SerializedName("id")
    val id: Int,

    @SerializedName("imageUri")
    val imageUri: String,

    @SerializedName("imageUrlTop917")
    val imageUrlTop917: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("smallImageUri")
    val smallImageUri: String?
)
