/*
 * Fetches genre lists and genre track pages from a data source, switching to an injectable
 * dispatcher that defaults to IO. Successful results are mapped into ListPage values, and errors
 * are rewrapped into new Result2.Error values.
 */
package genres2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher
import genres.GenreTracksPagingSource
import genres.GenresDataSource
import genres.GenresRepository as GenresRepositoryApi
import net.solnoto.core.model.Track
import net.solnoto.feature.genres.api.Genre
import app.genres.mapping.toPager
import result.Result2
import pagination.ListPage
import pagination.createPaginationList as contentIdOf

class GenresRepository(
    private val genresDataSource: GenresDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : GenresRepositoryApi {

    override suspend fun getGenreList(genre: String?): Result2<ListPage<Genre>> {
        return withContext(ioDispatcher) {
            // The Error branch uses exception!!, so an Error with a null exception throws
            // NullPointerException instead of returning a result.
            when (val result = genresDataSource.getGenres(genre)) {
                is Result2.Success -> Result2.Success(result.value.contentIdOf())
                is Result2.Error -> Result2.Error(result.exception!!)
            }
        }
    }

    override suspend fun getGenreTracks(genre: String, page: Int): Result2<ListPage<Track>> {
        return withContext(ioDispatcher) {
            // Always requests 20 items per page; the caller's page number is passed through
            // unchanged.
            when (val result = genresDataSource.getTracks(genre, page, 20)) {
                is Result2.Success -> {
                    val trackPage = result.value.let {
                        // The page is built with a paging source that holds the same data source
                        // and genre.
                        it.toPager(GenreTracksPagingSource(genresDataSource, genre))
                    }
                    Result2.Success(trackPage)
                }
                is Result2.Error -> Result2.Error(result.exception!!)
            }
        }
    }

    companion object
}
