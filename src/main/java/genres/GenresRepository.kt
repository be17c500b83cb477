/*
 * Repository contract that returns genres for an optional genre string, and a genre's tracks by
 * page, as ListPage results.
 */
package genres

import net.solnoto.core.model.Track
import net.solnoto.feature.genres.api.Genre
import result.Result2
import pagination.ListPage

public interface GenresRepository {
    public suspend fun getGenreList(genre: String?): Result2<ListPage<Genre>>

    public suspend fun getGenreTracks(genre: String, page: Int): Result2<ListPage<Track>>
}
