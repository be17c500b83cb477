/*
 * Supplies genres and single pages of a genre's tracks, each wrapped in Result2.
 */
package genres

import app.genre.entity.GenreTracksEntity as GenreTracksPage
import net.solnoto.feature.genres.api.Genre
import result.Result2

interface GenresDataSource {
    suspend fun getGenres(genre: String?): Result2<List<Genre>>

    suspend fun getTracks(
        genre: String,
        page: Int,
        chunkSize: Int
    ): Result2<GenreTracksPage>
}
