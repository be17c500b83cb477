/*
 * Fetches the requested page and, on success, bundles its tracks with a pagination source and a
 * page key so that further pages can be loaded.
 */
package app.toptracks

import result.Result2
import domain.PopularTracksSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solnoto.core.model.Track
import pagination.ContentId
import pagination.ListPage
import pagination.MusicSetPageExtra

class TopTracksRepository(

    private val topTracksDataSource: TopTracksSource,

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

) : PopularTracksSource {

    override suspend fun getPopularTracks(page: Int): Result2<ListPage<Track>?> = withContext(ioDispatcher) {

        when (val result = topTracksDataSource.getTopTracks(page)) {

            is Result2.Success -> {
                result.value?.let {
                    // The pagination source wraps the same data source, so the pages it fetches go
                    // through the same getTopTracks call.
                    val dataSource = TopTracksPaginationSource(topTracksDataSource)
                    val pageKey = MusicSetPageExtra(it.page, it.totalPages)
                    Result2.Success(ContentId(dataSource, pageKey, it.tracks))
                }?: Result2.Success(null)
            }
            else -> {
                // Any non-success result is treated as an error; this relies on that result having
                // a non-null exception, or !! throws.
                Result2.Error(result.exception!!)
            }
        }
    }
}
