package app.playhistory

import net.solnoto.core.model.Track
import paging.ListPage
import result.ResultWrapper

interface PlayHistoryRepository {

    /**
     * A null searchText means the whole history, unfiltered.
     */
    suspend fun loadTrackList(searchText: String? = null): ResultWrapper<ListPage<Track>>

    suspend fun clearHistory()

    suspend fun addTrack(track : Track)

}
