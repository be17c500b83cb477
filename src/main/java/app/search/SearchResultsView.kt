package app.search

import androidx.lifecycle.LifecycleOwner
import net.solnoto.core.model.Artist
import net.solnoto.core.model.Track
import net.solnoto.feature.music_set.api.MusicSet
import pagination.ListPage

/**
 * Implementations are also LifecycleOwners. showArtistResult accepts a null artist, and showObreLio
 * accepts null sets. The presenter's shorter names hand on to the screen's.
 */
interface SearchResultsView : LifecycleOwner {

    fun showTracks(tracks: List<Track>)

    fun showMoreTracks(tracks: List<Track>)

    fun hideLoadMore()

    fun showNextPage(nextPageNumber: Int)

    fun showLoading()

    fun hideLoading()

    fun showArtistResult(artist: Artist?)

    fun showObreLio(obreLio: ListPage<MusicSet>?)

    fun showSuggestions(suggests: List<String>)

    fun showSearchHistory(historyValues: List<String>)

    fun hideSearchResults()

    fun hideStatusText()

    fun showQueryNotFound(query: String)

    fun clearTracks()

    fun resetConnectionProblem()

    /** Shows that the server can't be reached. */
    fun showConnectionProblem()

    /** Shows that there is no internet connection. */
    fun hideConnectionProblem()

    fun showArtist(artist: Artist?) = showArtistResult(artist)

    fun showSuggests(suggests: List<String>) = showSuggestions(suggests)

    fun showHistory(historyValues: List<String>) = showSearchHistory(historyValues)

    fun showNotFound(query: String) = showQueryNotFound(query)

    fun showOffline() = hideConnectionProblem()

    fun showError() = showConnectionProblem()
}
