/*
 * Models the subscription info response, with one nullable field read from key
 * latestExpirationSubscription.
 */
package app.billing

import com.app.data.dto.LatestExpirationSubscription
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * If the key is missing from the response, that field is left null.
 */
data class SolnotoSubscriptionInfoDto(
    @SerializedName("latestExpirationSubscription")
    @Expose
    val latestExpirationSubscription: LatestExpirationSubscription? = null
)
