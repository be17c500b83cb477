package app.playhistory

import net.solnoto.core.model.Track
import network.ResultWrapper
import pagination.ContentId
import pagination.ListPage
import pagination.MusicSetPageExtra

class PlayHistoryRepository (
	private val playHistoryDataSource: PlayHistoryDataSource
) : IPlayHistoryRepository {

	override suspend fun addTrack(track: Track) {
		playHistoryDataSource.saveTrack(track)
	}

	/**
	 * The first page is fetched here. The pagination source fetches the same query again for later
	 * requests.
	 */
	override suspend fun loadTrackList(searchText: String?): ResultWrapper<ListPage<Track>> {
		val response =  playHistoryDataSource.getTracks(searchText)

		// A null data field yields an error wrapper that carries the response error.
		return response.data?.let {
			ResultWrapper(
				ContentId(
					PlayHistoryPaginationDataSource(
						playHistoryDataSource,
						searchText
					),
					MusicSetPageExtra(page = 1),
					it
				)
			)
		} ?: ResultWrapper(error = response.error)
	}

	override suspend fun clearHistory() {
		playHistoryDataSource.clearHistory()
	}
}
