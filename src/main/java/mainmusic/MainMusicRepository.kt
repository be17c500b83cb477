package mainmusic

import app.data.source.FreshTracksPaginationDataSource
import app.data.source.MainMusicDataSource
import net.solnoto.core.model.Track
import pagination.ContentId
import pagination.ListPage
import pagination.MusicSetPageExtra
import result.ResultWrapper

/**
 * The main music page (the API's "fresh" list): the requested page, as a list that loads the
 * following pages through the same source.
 */
class MainMusicRepository(private val mainMusicDataSource: MainMusicDataSource) {

    suspend fun loadPage(page: String): ResultWrapper<ListPage<Track>> {
        val result = mainMusicDataSource.getTopOrFreshTracks(page, MODE)
        val data = result.data ?: return ResultWrapper(message = result.message, error = result.error)
        val list = ContentId(
            FreshTracksPaginationDataSource(mainMusicDataSource),
            MusicSetPageExtra(current = data.page, last = data.totalPages),
            data.tracks
        )
        return ResultWrapper(data = list)
    }

    private companion object {
        const val MODE = "fresh"
    }
}
