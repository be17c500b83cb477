package genres2

import jw.GenreListUseCase
import genres.GenresRepositoryApi
import net.solnoto.feature.genres.api.Genre
import vu.Result2
import zx.ListPage

class GenresUseCase(private val genresRepository: GenresRepositoryApi) : GenreListUseCase {

    /**
     * A null genre is passed on unchanged to the repository.
     */
    override suspend fun invoke(genre: String?): Result2<ListPage<Genre>> = genresRepository.getGenreList(genre)
}
