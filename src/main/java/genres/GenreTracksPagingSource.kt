package genres

import common.ResultWrapper
import net.solnoto.core.model.Track
import result.Result2
import pagination.MusicSetPageExtra
import pagination.PageItem
import pagination.PageKey
import pagination.PaginationDataSource

internal class GenreTracksPagingSource(
    private val genresDataSource: GenresDataSource,
    private val genre: String
) : PaginationDataSource<Track, MusicSetPageExtra> {

    override suspend fun getItemsChunk(
        page: PageKey
    ): ResultWrapper<PageItem<Track, MusicSetPageExtra>> {
        // page.c() goes in as the page number and page.a() as the chunk size, matching
        // getTracks(genre, page, chunkSize).
        return when (val resultSource = genresDataSource.getTracks(genre, page.c(), page.a())) {
            is Result2.Success -> ResultWrapper(
                resultSource.value?.let { PageItem(it.c(), MusicSetPageExtra(it.a(), it.b())) }
            )
            is Result2.Error -> {
                // An error carrying no exception also yields an empty wrapper.
                if (resultSource.exception != null) {
                    ResultWrapper(error = resultSource.exception)
                } else {
                    ResultWrapper()
                }
            }
        }
    }
}
