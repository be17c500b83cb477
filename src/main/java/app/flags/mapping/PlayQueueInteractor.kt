/*
 * Declares suspend operations that clear, change or replace the play queue. Each reports success
 * through a callback, not a return value.
 */
package app.flags.mapping

import net.solnoto.core.model.Track
import pagination.ListPage

interface PlayQueueInteractor {

    suspend fun clearPlayQueue(
        processResult: (isCleared: Boolean) -> Unit
    )

    /**
     * The no-op default lets callers ignore the outcome.
     */
    suspend fun changeCurrentQueueList(
        paginationList: ListPage<Track>,
        processResult: (isUpdated: Boolean) -> Unit = {}
    )

    suspend fun setNewQueueList(
        paginationList: ListPage<Track>,
        processResult: (isUpdated: Boolean) -> Unit
    )

}
