/*
 * View contract the track-list presenter drives: it toggles progress, error, retry, empty and
 * load-more states and renders tracks.
 */
package app.feed.presentation

import androidx.lifecycle.LifecycleOwner
import app.feed.model.FeedElementPaginationList

interface PlaylistTracksView : LifecycleOwner {
    fun showProgress()
    fun hideProgress()

    fun showError()
    fun hideError()

    fun showRetryButton()
    fun hideRetryButton()

    fun showEmptyState()
    fun hideEmptyState()

    fun hideLoadMore()

    fun showTracks(paginationList: FeedElementPaginationList)
}
