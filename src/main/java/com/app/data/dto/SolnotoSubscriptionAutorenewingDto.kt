/*
 * Pairs an id with a Boolean flag, which Gson binds to the JSON keys "id" and "on".
 */
package com.app.data.dto

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class SolnotoSubscriptionAutorenewingDto(
    @field:a_2
    @field:c_2("id")
    val id: String,
    @field:a_2
    @field:c_2("on")
    val on: Boolean,
)
