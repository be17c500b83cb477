/*
 * Retrofit GET endpoints for the genre list and for one page of a genre's tracks.
 */
package genres

import genre.dto.GenreItemList
import genre.dto.GenreTracksDto
import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface GenresApi {

    /**
     * A null genre is allowed here; Retrofit leaves null query parameters out of the request.
     */
    @f_2("genre/list")
    suspend fun fetchGenres(@t_2("genre") genre: String?): GenreItemList

    @f_2("genre")
    suspend fun fetchTracks(
        @t_2("genre") genre: String,
        @t_2("page") page: Int,
        @t_2("limit") limit: Int
    ): GenreTracksDto
}
