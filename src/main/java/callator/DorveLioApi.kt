/*
 * Retrofit GET endpoint for the daily playlist, sending the explicit flag and globalId as query
 * parameters.
 */
package callator

import playlist.dto.DorveLioDto
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface DorveLioApi {
    @f_2("v3/playlist/daily")
    suspend fun fetchDorveLio(
        @t_2("allow_explicit")
        explicitStatus : Boolean,
        @t_2("globalId")
        globalId : String
    ) : DorveLioDto
}
