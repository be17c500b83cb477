package app.billing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body for toggling auto-renewal of the subscription with the given id; fields are private and
 * only serialized.
 */
data class SolnotoSubscriptionAutorenewingDto(
    // Содержит идентификатор подписки.
    @SerializedName("id") @Expose private val id: String,
    // Содержит флаг автообновления подписки.
    @SerializedName("on") @Expose private val on: Boolean
)
