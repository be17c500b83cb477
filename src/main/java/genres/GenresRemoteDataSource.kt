/*
 * Implements the genre data source on top of the remote API: each call fetches a DTO, maps it to
 * domain types and wraps the outcome in Result2.
 */
package genres

import app.model.TrackMapper
import app.genre.entity.GenreTracksEntity as GenreTracksPage
import net.solnoto.feature.genres.api.Genre
import app.genres.mapping.toGenres
import app.genres.mapping.toTracksPage
import result.Result2

internal class GenresRemoteDataSource(
    private val api: GenresApi,
    private val trackMapper: TrackMapper
) : GenresDataSource {

    override suspend fun getGenres(genre: String?): Result2<List<Genre>> {
        return try {
            Result2.Success(
                value = api.fetchGenres(genre = genre).toGenres()
            )
        } catch (e: Exception) {
            // Any exception from the request or from toGenres becomes an Error instead of
            // propagating to the caller.
            Result2.Error(e)
        }
    }

    override suspend fun getTracks(
        genre: String,
        page: Int,
        chunkSize: Int
    ): Result2<GenreTracksPage> {
        return try {
            // chunkSize is sent as the API's limit query, so a chunk size of 20 asks the server
            // for 20 tracks. Mapping failures inside toTracksPage are caught below as well.
            Result2.Success(
                value = api.fetchTracks(
                    genre = genre,
                    page = page,
                    limit = chunkSize
                ).toTracksPage(trackMapper)
            )
        } catch (e: Exception) {
            Result2.Error(e)
        }
    }
}
