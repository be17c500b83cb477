/*
 * Adapts the play-history source to paging. Each fetch loads the whole filtered track list in one
 * call, whatever page key is requested.
 */
package app.playhistory

import result.ResultWrapper
import net.solnoto.core.model.Track
import pagination.MusicSetPageExtra
import pagination.PageItem
import pagination.PageKey
import pagination.PaginationDataSource

class PlayHistoryPaginationDataSource(
    private val playHistoryDataSource: PlayHistoryDataSource,
    private val searchText: String?
) : PaginationDataSource<Track, MusicSetPageExtra> {

	override suspend fun fetchPage(page: PageKey) : ResultWrapper<PageItem<Track, MusicSetPageExtra>> {
		val response = playHistoryDataSource.getTracks(searchText)

		// When data is present it becomes a single page marked current = 1; otherwise only the
		// source's error is passed on.
		return response.data?.let {
			ResultWrapper(
				PageItem(
					it,
					MusicSetPageExtra(current = 1)
				)
			)
		} ?: ResultWrapper(error = response.error)

	}

}
