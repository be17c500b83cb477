package app.billing

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Request body for registering a push token; fields are private, so only Gson serialization reads
 * them.
 */
data class MarketSubscriptionDto(
    // Хранит push-токен подписки.
    @SerializedName("token") @Expose private val token: String,
    // Хранит идентификатор продукта.
    @SerializedName("productId") @Expose private val productId: String,
    // Хранит идентификатор приложения.
    @SerializedName("appId") @Expose private val appId: String
)
