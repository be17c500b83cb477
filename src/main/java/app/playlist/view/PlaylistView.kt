/*
 * Declares what a playlist screen offers its caller: it is a LifecycleOwner that toggles progress,
 * retry, error, empty and search UI, shows and returns tracks and user info, and emits search
 * queries as an RxJava Observable.
 */
package app.playlist.view

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import com.app.data.source.PlaylistUserInfo
import io.reactivex.Observable as Observable2
import net.solnoto.core.model.Track

interface PlaylistView : LifecycleOwner {

    fun getState(): Int

    fun setPlaylistUserInfo(playlistUserInfo: PlaylistUserInfo?)

    /**
     * Returns a non-null value, unlike the nullable argument that setPlaylistUserInfo accepts.
     */
    fun getPlaylistUserInfo(): PlaylistUserInfo

    fun showSectionTitle(sectionTitle: String)

    fun isLoading(): Boolean

    fun close()

    fun showProgress()

    fun hideProgress()

    fun showMessageRes(@StringRes stringId: Int)

    fun showTracks(tracks: List<Track>)

    fun hideTracks()

    fun getTracks(): List<Track>

    fun searchQueries(): Observable2<String>

    fun showRetry()

    fun hideRetry()

    fun showError()

    fun showSearch()

    fun hideSearch()

    fun clearSearch()

    fun hideKeyboard()

    fun showSearchResult(searchResult: ArrayList<Track>)

    fun showEmptyView()

}
