package domain

import net.solnoto.core.model.Track
import pagination.ListPage
import result.Result2

/**
 * The popular (top) tracks, one page at a time; a success may carry no list.
 */
interface PopularTracksSource {
    suspend fun getPopularTracks(page: Int): Result2<ListPage<Track>?>
}
