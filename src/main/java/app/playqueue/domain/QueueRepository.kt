package app.playqueue.domain

import app.flags.mapping.PlayQueueRepository
import app.playback.TrackPlace
import net.solnoto.core.model.Track
import pagination.ListPage

/**
 * The play queue as the repository keeps it: the paginated list it came from, the place it was
 * started from, and the tracks the constraints let through. The general queue calls map onto it.
 */
interface QueueRepository : PlayQueueRepository {

    override fun getCurrentQueueList(): ListPage<Track>?

    override fun getCurrentPlace(): TrackPlace

    override fun getQueueTracks(): List<Track>

    /** Filters again and updates the player when the track is in the queue. */
    suspend fun updateTrackInfo(track: Track)

    fun updateTrackInfoInBackground(track: Track)

    suspend fun clearQueueList(callback: (Boolean) -> Unit)

    /** Applies the constraints again, e.g. after the purchase or the explicit setting changed. */
    suspend fun recalculatePlayingTrackFilter()

    suspend fun loadMore()

    /** A track that changed (e.g. deleted and back to not downloaded) is updated in the queue. */
    override suspend fun addTrack(track: Track) = updateTrackInfo(track)

    override fun removeTrack(track: Track) = updateTrackInfoInBackground(track)

    override suspend fun clearPlayQueue(processResult: (isCleared: Boolean) -> Unit) = clearQueueList(processResult)

    /**
     * The queue moves on from a track that the constraints no longer allow: it is filtered out
     * and the player goes to the next one.
     */
    override suspend fun playNextTrack() = recalculatePlayingTrackFilter()

    override suspend fun playPreviousTrack() = recalculatePlayingTrackFilter()
}
