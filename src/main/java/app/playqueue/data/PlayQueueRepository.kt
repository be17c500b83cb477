/*
 * Keeps the current play queue as a constraint-filtered track list built from a paged source, and
 * pushes each change to the metadata data source. Setting or changing a queue stores the page
 * source, builds the filtered list from its loaded items, reports through the callback, then
 * restarts a background collection that merges later pages in. The filter reads searchQuery on
 * every check, so a new place affects tracks filtered from then on. queueList is replaced rather
 * than mutated, and the page merge and refilter swap it under a lock on this repository.
 */
package app.playqueue.data

import app.playback.FilteredTrackList
import app.playback.MetadataDataSource
import app.playback.TrackPlace
import app.playback.TrackPlaceImpl
import app.playqueue.domain.QueueRepository
import app.track.constraint.TrackConstraints
import concurrency.ServiceScope as BackgroundScope
import kotlinx.coroutines.flow.distinctUntilChanged as g
import kotlinx.coroutines.flow.drop as s
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solnoto.core.model.Track
import pagination.ListPage

class PlayQueueRepository(
	private val metadataDataSource: MetadataDataSource,
	private val trackConstraintHelper: TrackConstraints
) : QueueRepository {

	/**
	 * Null until a queue is set and again after clearing; loadMore and the page collection do
	 * nothing while it is null.
	 */
	private var paginationList: ListPage<Track>? = null
	private var collectJob: Job? = null
	private var queueList: FilteredTrackList<Track> =
		FilteredTrackList(emptyList(), this::trackConstraintFilter)
	/**
	 * Read by trackConstraintFilter on each check; an empty place is the cleared state.
	 */
	private var searchQuery: TrackPlace = TrackPlaceImpl("")
	private val scope = BackgroundScope(Dispatchers.IO)

	override fun getCurrentQueueList(): ListPage<Track>? = paginationList

	override fun getCurrentPlace(): TrackPlace = searchQuery

	override fun getQueueTracks(): FilteredTrackList<Track> = queueList

	override suspend fun updateTrackInfo(track: Track) {
		withContext(Dispatchers.IO) {
			// Only a track already in the queue triggers a refilter; any other track leaves the
			// queue as it is.
			if (queueList.contains(track)) {
				recalculatePlayingTrackFilter()
			}
		}
	}

	override fun updateTrackInfoInBackground(track: Track) {
		scope.launch {
			updateTrackInfo(track)
		}
	}

	override suspend fun clearQueueList(callback: (Boolean) -> Unit) {
		withContext(Dispatchers.IO) {
			// Cancelled first so the old page collection stops merging into the queue being
			// cleared.
			collectJob?.cancel()
			searchQuery = TrackPlaceImpl("")
			paginationList = null
			queueList = FilteredTrackList(emptyList(), this@PlayQueueRepository::trackConstraintFilter)
			metadataDataSource.clearQueue()
			callback(true)
		}
	}

	override suspend fun setNewQueueList(
		playQueueTrackList: ListPage<Track>,
		updateCallback: (Boolean) -> Unit,
		trackPlace: TrackPlace
	) {
		withContext(Dispatchers.IO) {
			searchQuery = trackPlace
			paginationList = playQueueTrackList
			queueList = createPaginatedQueue(playQueueTrackList)
			metadataDataSource.setNewQueue(queueList)
			// On the main thread, as when the queue is unchanged: the callers' play use case shows its notices there.
			withContext(Dispatchers.Main) { updateCallback(true) }
			// Started after the callback, so only pages loaded from now on are merged into this
			// new list.
			collectPaginationList()
		}
	}

	override suspend fun changeCurrentQueueList(
		playQueueTrackList: ListPage<Track>,
		callback: (Boolean) -> Unit
	) {
		withContext(Dispatchers.IO) {
			// Unlike setNewQueueList, the place is kept, so tracks are still judged against the
			// previous place.
			paginationList = playQueueTrackList
			queueList = createPaginatedQueue(playQueueTrackList)
			metadataDataSource.updateQueue(queueList)
			callback(true)
			collectPaginationList()
		}
	}

	override suspend fun recalculatePlayingTrackFilter() {
		withContext(Dispatchers.IO) {
			// Locked so a concurrent page merge cannot be lost between reading and replacing the
			// list.
			synchronized(this@PlayQueueRepository) { queueList = queueList.refilter() }
			metadataDataSource.updateQueue(queueList)
		}
	}

	override suspend fun loadMore() {
		withContext(Dispatchers.IO) {
			if (paginationList?.hasNextPage() == true) {
				paginationList?.loadMore()
			}
		}
	}

	private fun createPaginatedQueue(lazyList: ListPage<Track>) =
		FilteredTrackList(lazyList.getLoadedItems(), this::trackConstraintFilter)

	private fun createQueueList(list: List<Track>) =
		FilteredTrackList(list, this::trackConstraintFilter)

	/**
	 * A track passes only when checkPlace returns exactly 1 for the current place.
	 */
	private fun trackConstraintFilter(track: Track): Boolean {
		return trackConstraintHelper.checkPlace(track, searchQuery) == 1
	}

	// Restarts the collection that merges newly loaded pages into the queue.
	private fun collectPaginationList() {
		collectJob?.cancel()
		paginationList?.run {
			collectJob = scope.launch {
				// Skips unchanged lists and the first emitted list; each later list is filtered,
				// merged into the queue, and appended to the data source.
				loadedItemsFlow().g().s(1).collect { trackList ->
					val newQueueList = createQueueList(trackList)
					synchronized(this@PlayQueueRepository) { queueList = queueList.merge(newQueueList) }
					metadataDataSource.appendQueue(newQueueList)
				}
			}
		}
	}
}
