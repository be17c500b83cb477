/*
 * Declares a repository contract with the same signatures as DownloadedTracksRepository, though
 * neither interface extends the other. One Kotlin class can implement both, with each override
 * satisfying the two interfaces at once.
 */
package app.my_music.downloaded_tracks

import result.Result2 as Resource

interface IDownloadedTracksRepository {

    suspend fun getDownloadedTracksWithPopularSort(searchQuery: String?): Resource<SortedTracks>

    suspend fun getDownloadedTracksWithFromSolnotoFilter(searchQuery: String?): Resource<SortedTracks>

    suspend fun getDownloadedTracksWithCachedFilter(searchQuery: String?): Resource<SortedTracks>

    suspend fun getDownloadedTracksWithIdSort(searchQuery: String?): Resource<SortedTracks>

    suspend fun getDownloadedTracksWithDateSort(searchQuery: String?): Resource<SortedTracks>

    suspend fun getDownloadedTracksWithFromDeviceFilter(searchQuery: String?): Resource<SortedTracks>

    suspend fun getDownloadedTracksWithArtistSort(searchQuery: String?): Resource<SortedTracks>

    /**
     * Random sort has no matching method in DownloadedTracksDataSource.
     */
    suspend fun getDownloadedTracksWithRandomSort(searchQuery: String?): Resource<SortedTracks>

    fun clearSortedIds()
}
