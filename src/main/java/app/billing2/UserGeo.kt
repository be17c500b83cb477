package app.billing2

/**
 * Where the server places the user: region, country code and IP address.
 */
data class UserGeo(
    val state: String,
    val country: String,
    val ip: String,
)
