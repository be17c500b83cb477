package cache

import app.billing2.UserGeo
import result.ResultWrapper

/**
 * Where the billing screens learn the user's country: the geo answer of the API, or the error that
 * kept it away.
 */
interface CacheRequest {
    suspend fun getUserGeo(): ResultWrapper<UserGeo>
}
