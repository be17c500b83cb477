/*
 * Gives a PaginationDataSource of tracks whose fetchPage always throws a Throwable carrying
 * NOT_IMPL_MESSAGE instead of returning a result.
 */
package app.feed.repository

import net.solnoto.core.model.Track
import result.ResultWrapper
import pagination.MusicSetPageExtra
import pagination.PageItem
import pagination.PageKey
import pagination.PaginationDataSource

private const val NOT_IMPL_MESSAGE = "Not implemented"

class StubPageSource: PaginationDataSource<Track, MusicSetPageExtra> {
    override suspend fun fetchPage(page: PageKey): ResultWrapper<PageItem<Track, MusicSetPageExtra>> {
        throw Throwable(NOT_IMPL_MESSAGE)
    }
}
