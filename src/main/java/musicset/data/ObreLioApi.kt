/*
 * Retrofit endpoints for lists of music sets: a plain paged list, a paged list for a named
 * compilation, and a paged text search whose page size is set by limit. Each returns its own DTO
 * type.
 */
package musicset.data

import dto.MusicSetSearchDto
import dto.MusicSetsCompilationDto
import net.solnoto.feature.music_set.data.dto.ObreLioDto
import retrofit2.http.GET
import retrofit2.http.Query

interface ObreLioApi {

    @GET("musicset/list")
    suspend fun getObreLioList(@Query("page") page: Int): ObreLioDto

    @GET("musicset/list/compilation")
    suspend fun getObreLioByCompilation(
        @Query("name") compilationName: String,
        @Query("page") page: Int
    ): MusicSetsCompilationDto

    @GET("musicset/search")
    suspend fun searchObreLio(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): MusicSetSearchDto

}
