package app.interactors

import ju.ResultWrapper
import net.solnoto.core.model.Track
import zx.ListPage

interface TopTracksSource {
    /**
     * The page argument is a string key, so callers pass paging tokens rather than numeric
     * indexes.
     */
    suspend fun loadPage(page: String): ResultWrapper<ListPage<Track>>
}
