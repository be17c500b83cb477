/*
 * Gson maps the `token`, `productId` and `appId` JSON keys onto these fields; `a_2` and `c_2` are
 * aliases for Gson's `Expose` and `SerializedName`.
 */
package com.app.data.dto

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * `productId` and `appId` are private, so outside code reaches them only through Gson or the
 * generated data-class methods.
 */
data class MarketSubscriptionDto(
    @a_2
    @c_2("token")
    val token :String,
    @a_2
    @c_2("productId")
    private val productId :String,
    @a_2
    @c_2("appId")
    private val appId :String
)
