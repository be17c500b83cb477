/*
 * Declares a contract for fetching downloaded tracks as a plain list. It has one suspending query
 * per sort or filter mode, and each takes an optional search query and wraps the outcome in
 * Result2, imported as Resource.
 */
package app.my_music.downloaded_tracks

import net.solnoto.core.model.Track
import result.Result2 as Resource

interface DownloadedTracksDataSource {

    /**
     * Every signature accepts a null searchQuery, so callers may query without a search term.
     */
    suspend fun getTracksWithPopularSort(searchQuery: String?): Resource<List<Track>>

    suspend fun getTracksWithFromSolnotoFilter(searchQuery: String?): Resource<List<Track>>

    suspend fun getTracksWithCachedFilter(searchQuery: String?): Resource<List<Track>>

    suspend fun getTracksWithIdSort(searchQuery: String?): Resource<List<Track>>

    suspend fun getTracksWithDateSort(searchQuery: String?): Resource<List<Track>>

    suspend fun getTracksWithFromDeviceFilter(searchQuery: String?): Resource<List<Track>>

    suspend fun getTracksWithArtistSort(searchQuery: String?): Resource<List<Track>>
}
