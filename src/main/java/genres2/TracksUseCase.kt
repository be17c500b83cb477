/*
 * Genre-detail use case that passes genre and page by name to the repository's getGenreTracks and
 * returns its Result2 unchanged, adding no mapping of its own.
 */
package genres2

import genres.GenreDetailUseCase
import genres.GenresRepository as GenresRepositoryApi
import net.solnoto.core.model.Track
import result.Result2
import pagination.ListPage

class TracksUseCase(private val genresRepository: GenresRepositoryApi) : GenreDetailUseCase {

    override suspend fun invoke(genre: String, page: Int): Result2<ListPage<Track>> =
        genresRepository.getGenreTracks(genre = genre, page = page)
}
