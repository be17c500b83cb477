package app.search

import androidx.lifecycle.LifecycleOwner
import net.solnoto.core.model.Artist
import net.solnoto.core.model.Track
import net.solnoto.feature.music_set.api.MusicSet
import pagination.ListPage

/**
 * Implementations are also LifecycleOwners. showArtist accepts a null artist, and showObreLio
 * accepts null sets.
 */
interface SearchResultsView : LifecycleOwner {

    fun showTracks(tracks: List<Track>)

    fun setNextPageNumber(nextPageNumber: Int)

    fun showLoading()

    fun showArtist(artist: Artist?)

    fun showSearchQuery(query: String)

    fun showContent()

    fun showObreLio(obreLio: ListPage<MusicSet>?)

    fun showKeyboard()

    fun showSearchHistory()

    fun showEmptyState()

    fun hideLoading()

    fun showSuggests(suggests: List<String>)

    fun showError()

    fun showHistory(historyValues: List<String>)

    fun hideHistory()
}
