/*
 * Declares the play queue store. It reads the queued tracks and the current page, adds or removes
 * single tracks, replaces, changes or clears the page, and steps to the next or previous track. It
 * also reports the current TrackPlace, which RepositoryPlaceProvider reads.
 */
package app.flags.mapping

import net.solnoto.core.model.Track
import pagination.ListPage
import app.playback.Analytics
import app.playback.TrackPlace

interface PlayQueueRepository {

    fun getQueueTracks(): List<Track>

    suspend fun addTrack(track: Track)

    /**
     * When no place is passed, Analytics.defaultPlace() is evaluated afresh at each call.
     */
    suspend fun setNewQueueList(
        paginationList: ListPage<Track>,
        processResult: (isUpdated: Boolean) -> Unit = {},
        place: TrackPlace = Analytics.defaultPlace()
    )

    suspend fun changeCurrentQueueList(
        paginationList: ListPage<Track>,
        processResult: (isUpdated: Boolean) -> Unit
    )

    suspend fun clearPlayQueue(
        processResult: (isCleared: Boolean) -> Unit
    )

    /**
     * Null means no page is set. PlayQueueInteractorImpl treats null as unequal to any new page.
     */
    fun getCurrentQueueList(): ListPage<Track>?

    fun removeTrack(track: Track)

    fun getCurrentPlace(): TrackPlace

    suspend fun playNextTrack()

    suspend fun playPreviousTrack()
}
