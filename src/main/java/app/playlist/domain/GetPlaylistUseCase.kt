/*
 * Loads playlists from one repository and attaches each one's tracks from a second, either for all
 * playlists or for a search. The playlists are walked in order only when the list result carries
 * data, with one awaited tracks request each. The search path also narrows the tracks to the
 * query.
 */
package app.playlist.domain

import app.cache.tracks.PlaylistRepository
import app.playlist.PlaylistTracksRepository
import app.playlist.model.Playlist
import result.Result2

class GetPlaylistUseCase(
    private val playlistRepository: PlaylistRepository,
    private val playlistTracksRepository: PlaylistTracksRepository
) : PlaylistUseCase {

    override suspend fun getPlaylists(): Result2<List<Playlist>> {
        val listResult = playlistRepository.getPlaylists()
        val data = listResult.data
        if (data != null) {
            return Result2.Success(addTracks(data))
        }
        // Without list data, the repository's own result is returned unchanged.
        return listResult
    }

    override suspend fun getPlaylistsByQuery(query: String): Result2<List<Playlist>> {

        val listResult = playlistRepository.searchPlaylists(query)

        val data = listResult.data
        if (data != null) {
            return Result2.Success(addTracksByQuery(data, query))
        }
        return listResult
    }

    private suspend fun addTracks(
        it: List<Playlist>
    ): List<Playlist> {

        val playlists = ArrayList<Playlist>(it.size)
        for (playlist in it) {
            // N playlists mean n tracks calls, made one after another.
            val result = playlistTracksRepository.getPlaylistTracks(playlist.id)
            val data = result.data
            if (data != null) {
                playlists.add(playlist.copy(tracks = data))
                continue
            }
            // A playlist whose tracks call yields no data is kept as loaded, so the output size
            // matches the input.
            playlists.add(playlist)
        }
        return playlists
    }

    private suspend fun addTracksByQuery(
        it: List<Playlist>,
        query: String
    ): List<Playlist> {

        val playlists = ArrayList<Playlist>(it.size)
        for (playlist in it) {
            val result = playlistTracksRepository.getPlaylistTracks(playlist.id)
            val data = result.data
            if (data != null) {
                // trackCount keeps the full number of tracks, tracks only the matching ones
                val searchTracks = data.filter { it.toString().contains(query) }
                playlists.add(playlist.copy(trackCount = data.size, tracks = searchTracks))
                continue
            }
            playlists.add(playlist)
        }
        return playlists
    }
}
