/*
 * Retrofit endpoint for the user's geo info, passing the token as a query parameter; the base URL
 * comes from the solnoto.api.url system property, read on each access.
 */
package app.usergeo

import com.app.data.dto.UserGeoDto
import retrofit2.http.GET
import retrofit2.http.Query

public interface GeoApi {
    public companion object {
        public val baseUrl: String get() = System.getProperty("solnoto.api.url") ?: "https://api.music.example/external/"
    }

    @GET("geoInfo")
    public suspend fun fetchUserGeo(
        @Query("access_token") token: String,
    ): UserGeoDto
}
