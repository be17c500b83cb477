/*
 * Contract for loading, clearing and adding play-history tracks. The implementation delegates to
 * PlayHistoryDataSource and turns a successful read into a first page (current = 1), paired with a
 * pagination source that carries the same query.
 */
package app.playhistory

import net.solnoto.core.model.Track
import pagination.ContentId
import pagination.ListPage
import pagination.MusicSetPageExtra
import result.ResultWrapper

interface PlayHistoryRepository {

    /**
     * The default query of null, inherited by the implementation, loads the unfiltered history.
     */
    suspend fun loadTrackList(searchText: String? = null): ResultWrapper<ListPage<Track>>

    suspend fun clearHistory()

    suspend fun addTrack(track : Track)

}

class PlayHistoryRepositoryImpl (
	private val localDataSource: PlayHistoryDataSource
) : PlayHistoryRepository {

	override suspend fun addTrack(track: Track) {
		localDataSource.saveTrack(track)
	}

	override suspend fun loadTrackList(searchText: String?): ResultWrapper<ListPage<Track>> {
		val response =  localDataSource.getTracks(searchText)

		// If the wrapper holds no data, only its error is forwarded and no page is built.
		return response.data?.let {
			ResultWrapper(
				ContentId(
					PlayHistoryPaginationDataSource(
						localDataSource,
						searchText
					),
					MusicSetPageExtra(current = 1),
					it
				)
			)
		} ?: ResultWrapper(error = response.error)
	}

	override suspend fun clearHistory() {
		localDataSource.clearHistory()
	}
}
