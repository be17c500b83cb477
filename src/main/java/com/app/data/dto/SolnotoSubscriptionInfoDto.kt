/*
 * Wraps one nullable LatestExpirationSubscription that Gson binds to the JSON key
 * "latestExpirationSubscription", so a missing or null value stays null.
 */
package com.app.data.dto

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class SolnotoSubscriptionInfoDto(
    @field:a_2
    @field:c_2("latestExpirationSubscription")
    val latestExpirationSubscription: LatestExpirationSubscription?,
)
