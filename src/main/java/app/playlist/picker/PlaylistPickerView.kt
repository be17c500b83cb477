/*
 * Picker screen contract: a lifecycle owner that shows search results, closes its dialog and holds
 * its search text as a StateFlow.
 */
package app.playlist.picker

import androidx.lifecycle.LifecycleOwner
import app.playlist.model.Playlist
import kotlinx.coroutines.flow.StateFlow

interface PlaylistPickerView: LifecycleOwner {
    fun dismissDialog()
    fun showSearchResults(playlists: List<Playlist>)
    fun getSearchQueryFlow(): StateFlow<String>
    fun setSearchQuery(searchQuery: String)
}
