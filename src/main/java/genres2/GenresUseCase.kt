/*
 * Genre-list use case that forwards the optional genre to the repository and returns its Result2
 * unchanged, so errors pass straight through.
 */
package genres2

import genres.GenreListUseCase
import genres.GenresRepository as GenresRepositoryApi
import net.solnoto.feature.genres.api.Genre
import result.Result2
import pagination.ListPage

class GenresUseCase(private val genresRepository: GenresRepositoryApi) : GenreListUseCase {

    override suspend fun invoke(genre: String?): Result2<ListPage<Genre>> = genresRepository.getGenreList(genre)
}
