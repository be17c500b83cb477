/*
 * Passes play queue requests straight to PlayQueueRepository. The one exception is replacing the
 * queue, which is skipped when the requested page already matches the current one.
 */
package app.flags.mapping

import net.solnoto.core.model.Track
import pagination.ListPage

internal class PlayQueueInteractorImpl(
    private val repository: PlayQueueRepository
) : PlayQueueInteractor {

    override suspend fun clearPlayQueue(processResult: (isCleared: Boolean) -> Unit) {
        repository.clearPlayQueue(processResult)
    }

    override suspend fun changeCurrentQueueList(
        paginationList: ListPage<Track>,
        processResult: (isUpdated: Boolean) -> Unit
    ) {
        repository.changeCurrentQueueList(paginationList, processResult)
    }

    override suspend fun setNewQueueList(
        paginationList: ListPage<Track>,
        processResult: (isUpdated: Boolean) -> Unit
    ) {
        // This relies on ListPage equality, and a null current list counts as different. When the
        // pages are equal, the repository is not touched and the callback still receives true.
        // Otherwise the repository replaces the list using its default place.
        if (repository.getCurrentQueueList() != paginationList) {
            repository.setNewQueueList(paginationList, processResult)
        } else {
            processResult(true)
        }
    }

}
