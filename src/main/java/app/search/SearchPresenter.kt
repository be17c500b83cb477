/*
 * Contract for the search screen's presenter: after a view is attached, it receives the query,
 * paging, history, playback and lifecycle events.
 */
package app.search

import net.solnoto.core.model.Track

interface SearchPresenter {
    fun attachView(view: SearchResultsView)

    fun onTrackDownloadClicked(track: Track, withCounter: Boolean)

    fun onTrackPlayPauseClicked(track: Track, position: Int)

    fun onDestroy()

    fun onQueryChanged(query: String)

    fun onLoadMore()

    fun onClearHistory()

    fun onResume()
}
