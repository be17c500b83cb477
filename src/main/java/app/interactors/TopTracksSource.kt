/*
 * Declares suspendable loading of one track page per page token.
 */
package app.interactors

import result.ResultWrapper
import net.solnoto.core.model.Track
import pagination.ListPage

interface TopTracksSource {
    suspend fun loadPage(pageToken: String): ResultWrapper<ListPage<Track>>
}
