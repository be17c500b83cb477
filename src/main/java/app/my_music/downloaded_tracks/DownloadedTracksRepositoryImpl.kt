package app.my_music.downloaded_tracks

import ct.p0_2
import kotlinx.coroutines.withContext
import net.solnoto.core.model.Track
import result.Result2 as Resource

internal class DownloadedTracksRepositoryImpl(
    private val downloadedTracksDataSource: DownloadedTracksDataSource
) : DownloadedTracksRepository {

    /**
     * Order of track version keys from the last random sort, kept so repeat calls return the same
     * shuffle; null means no order has been drawn yet.
     */
    private var sortedIds: List<Long>? = null

    /**
     * A Resource without data must carry an error, or the !! throws.
     */
    private fun toSortedResult(resource: Resource<List<Track>>): Resource<SortedTracks> {
        return resource.data
            ?.let { tracks -> Resource.Success(tracks.toPaginationList()) }
            ?: Resource.Error(resource.error!!)
    }

    override suspend fun getDownloadedTracksWithPopularSort(searchQuery: String?): Resource<SortedTracks> {
        return toSortedResult(downloadedTracksDataSource.getTracksWithPopularSort(searchQuery))
    }

    override suspend fun getDownloadedTracksWithFromSolnotoFilter(searchQuery: String?): Resource<SortedTracks> {
        return toSortedResult(downloadedTracksDataSource.getTracksWithFromSolnotoFilter(searchQuery))
    }

    override suspend fun getDownloadedTracksWithCachedFilter(searchQuery: String?): Resource<SortedTracks> {
        return toSortedResult(downloadedTracksDataSource.getTracksWithCachedFilter(searchQuery))
    }

    override suspend fun getDownloadedTracksWithIdSort(searchQuery: String?): Resource<SortedTracks> {
        return toSortedResult(downloadedTracksDataSource.getTracksWithIdSort(searchQuery))
    }

    override suspend fun getDownloadedTracksWithDateSort(searchQuery: String?): Resource<SortedTracks> {
        return toSortedResult(downloadedTracksDataSource.getTracksWithDateSort(searchQuery))
    }

    override suspend fun getDownloadedTracksWithFromDeviceFilter(searchQuery: String?): Resource<SortedTracks> {
        return toSortedResult(downloadedTracksDataSource.getTracksWithFromDeviceFilter(searchQuery))
    }

    override suspend fun getDownloadedTracksWithArtistSort(searchQuery: String?): Resource<SortedTracks> {
        return toSortedResult(downloadedTracksDataSource.getTracksWithArtistSort(searchQuery))
    }

    override suspend fun getDownloadedTracksWithRandomSort(searchQuery: String?): Resource<SortedTracks> =
        withContext(p0_2.b()) {

            // Fetches all tracks with no query, so the stored order covers the whole library; the
            // search filter is applied afterwards.
            when (val resource = downloadedTracksDataSource.getTracksWithIdSort(null)) {
                is Resource.Success -> {
                    val allTracksMap = mutableMapOf<Long, Track>().apply {
                        // Keyed by version; a later track with the same version replaces the
                        // earlier one.
                        resource.data?.forEach { track ->
                            this[track.version] = track
                        }
                    }

                    // Keep the previous random order stable: drop removed tracks, append new ones
                    val sortedIds = when (val currentSortedIds = sortedIds) {
                        // First call, or first after clearSortedIds: draw a fresh shuffle.
                        null -> allTracksMap.keys.shuffled()
                        else -> {
                            val allKeySet = allTracksMap.keys
                            val currentSortedSet = currentSortedIds.toSet()
                            val newTracksIds = allKeySet.subtract(currentSortedSet)
                            val removedTracksIds = currentSortedSet.subtract(allKeySet)
                            // Example: stored [3, 1, 2] and current keys {1, 2, 4} give [1, 2]
                            // after dropping 3, then [1, 2, 4] after appending the new 4.
                            currentSortedIds.minus(removedTracksIds).plus(newTracksIds)
                        }
                    }.also { this@DownloadedTracksRepositoryImpl.sortedIds = it }

                    // An empty or null query matches every track; otherwise the query must occur
                    // in the track's toString text.
                    Resource.Success(
                        sortedIds.mapNotNull(allTracksMap::get)
                            .filter { track -> track.toString().contains(searchQuery ?: "") }
                            .toPaginationList()
                    )
                }
                else -> toSortedResult(resource)
            }
        }

    /**
     * Forces the next random sort to reshuffle instead of keeping the old order.
     */
    override fun clearSortedIds() {
        sortedIds = null
    }
}
