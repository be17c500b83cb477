/*
 * Bundles a page of downloaded tracks with a private isFirst flag, which also takes part in
 * equality.
 */
package app.my_music.downloaded_tracks

import net.solnoto.core.model.Track
import pagination.ListPage

data class DownloadedTracksPaginationList(
    val tracks: ListPage<Track>,
    private val isFirst: Boolean
)
