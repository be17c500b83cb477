package app.search

import net.solnoto.core.model.Track

/**
 * Implementations drive the SearchResultsView handed over in attachView.
 */
interface SearchPresenter {
    fun onHistoryClicked()

    fun attachView(view: SearchResultsView)

    fun playTrack(track: Track, withCounter: Boolean)

    fun onTrackClick(track: Track, position: Int)

    fun detachView()

    fun search(query: String)

    fun clearHistory()

    fun onResume()
}
