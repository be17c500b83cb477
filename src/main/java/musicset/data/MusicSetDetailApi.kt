/*
 * Retrofit endpoints that fetch one music set's detail from a single path, looked up by url or by
 * id.
 */
package musicset.data

import dto.MusicSetDetailDto
import retrofit2.http.GET
import retrofit2.http.Query

interface MusicSetDetailApi {

    @GET("musicset/detail")
    suspend fun getMusicSetDetailByUrl(@Query("url") url: String): MusicSetDetailDto

    @GET("musicset/detail")
    suspend fun getMusicSetDetailById(@Query("id") id: String): MusicSetDetailDto

}
