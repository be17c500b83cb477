/*
 * Loads the user's geo info on the IO dispatcher with a freshly read access token. Any exception
 * from the token, the request or the mapping becomes an error ResultWrapper instead of being
 * thrown.
 */
package app.usergeo

import app.billing2.UserGeo
import app.token.TokenDataSource
import cache.CacheRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ResultWrapper

internal class UserGeoRepository(
    private val api: GeoApi,
    private val token: TokenDataSource,
) : CacheRequest {

    override suspend fun getUserGeo(): ResultWrapper<UserGeo> {
        return withContext(Dispatchers.IO) {
            try {
                val dto = api.fetchUserGeo(token.getTokenData().accessToken)
                    .toUserGeo()
                ResultWrapper(dto)
            } catch (e: Exception) {
                ResultWrapper(error = e)
            }
        }
    }
}
