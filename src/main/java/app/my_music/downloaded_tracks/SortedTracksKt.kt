package app.my_music.downloaded_tracks

import net.solnoto.core.model.Track
import pagination.ContentId
import pagination.MusicSetPageExtra
import pagination.NotImplementedDataSource

/**
 * Wraps the whole list as a single page (totalPages = 1), marked as the first.
 */
fun List<Track>.toPaginationList(): DownloadedTracksPaginationList {
    return DownloadedTracksPaginationList(
            ContentId(
                    NotImplementedDataSource(),
                    MusicSetPageExtra(last = 1),
                    this
            ),
            true
    )
}

/**
 * The downloaded tracks as the repository hands them out, one page holding the whole list.
 */
typealias SortedTracks = DownloadedTracksPaginationList
