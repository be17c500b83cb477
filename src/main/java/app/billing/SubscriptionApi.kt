package app.billing

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit API for subscriptions; every call passes the access token as a query parameter, not a
 * header.
 */
interface SubscriptionApi {
    // Регистрирует push-токен рынка для приложения.
    @POST("android/token/push")
    suspend fun registerPushToken(
        @Body body: MarketSubscriptionDto,
        @Query("access_token") token: String
    )

    // Возвращает информацию о подписке пользователя.
    @GET("person/subscription")
    suspend fun getSubscription(
        @Query("access_token") token: String
    ): SolnotoSubscriptionInfoDto

    // Настраивает автообновление подписки для токена доступа.
    @POST("person/subscription/autoRenewing")
    suspend fun setAutoRenewing(
        @Body body: SolnotoSubscriptionAutorenewingDto,
        @Query("access_token") token: String
    )

    /**
     * The base URL is set here (the solnoto.api.url system property replaces it); every endpoint
     * path above is resolved relative to it, so it must keep its trailing slash.
     */
    companion object {
        private val baseUrl = "https://api.service.example/external/"
        fun getBaseUrl(): String = System.getProperty("solnoto.api.url") ?: baseUrl
    }
}
