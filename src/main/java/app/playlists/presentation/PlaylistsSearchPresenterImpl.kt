/*
 * Drives a playlist picker view. It collects the view's search-query flow, looks up playlists for
 * each query, and either shows the matches or writes the query back to the view. attachView must
 * come before stop, because the search coroutine runs in the view's lifecycle scope and nothing
 * starts without a view. setPlayingPlaylist stores the playlist that playAt later loads into the
 * play queue. reset cancels the search and drops the view.
 */
package app.playlists.presentation

import androidx.lifecycle.lifecycleScope
import app.flags.mapping.PlayQueueInteractor
import app.playback.Analytics
import app.playback.PlaylistPlayedEvent
import app.playlist.domain.PlaylistUseCase
import app.playlist.model.Playlist
import app.playlist.picker.PlayerController
import app.playlist.picker.PlaylistPickerView
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import content.toContentId
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.solnoto.core.model.Track

class PlaylistsSearchPresenterImpl(
    private val getPlaylistUseCase: PlaylistUseCase,
    private val changePlayQueueUseCase: PlayQueueInteractor,
    private val clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler,
    private val clickDownloadTrackUseCase: DownloadTrackClickHandler
) : PlayerController {

    private var view: PlaylistPickerView? = null
    /**
     * Set when a non-empty result list is shown, cleared when the query becomes empty; isPlaying
     * returns it.
     */
    private var searchResultsShown = false
    private var searchJob: Job? = null
    private var playingPlaylist: Playlist? = null

    override fun attachView(view: PlaylistPickerView) {
        this.view = view
    }

    private fun showResults(list: List<Playlist>) {
        searchResultsShown = true
        view?.takeIf { list.isNotEmpty() }?.showSearchResults(list)
    }

    private fun subscribeOnSearchQueryChanges() {
        // Cancelling first keeps a single collector active even if stop is called repeatedly.
        searchJob?.cancel()
        searchJob = view?.lifecycleScope?.launch {
            // collectLatest cancels an unfinished lookup when a newer query arrives, so results
            // for an older query are never shown.
            view?.getSearchQueryFlow()?.collectLatest { query ->
                if (query.isEmpty()) {
                    searchResultsShown = false
                    view?.dismissDialog()
                    return@collectLatest
                }
                val response = getPlaylistUseCase.getPlaylistsByQuery(query)
                if (!response.value.isNullOrEmpty()) {
                    showResults(response.value!!)
                } else {
                    // Null or empty results leave searchResultsShown unchanged and only send the
                    // query back to the view.
                    view?.setSearchQuery(query)
                }
            }
        }
    }

    override fun stop() {
        subscribeOnSearchQueryChanges()
    }

    override fun reset() {
        searchJob?.cancel()
        view = null
    }

    override fun isPlaying(): Boolean {
        return searchResultsShown
    }

    override fun play(track: Track, withCounter: Boolean) {
        clickDownloadTrackUseCase.clickedOnDownloadTrack(track, withCounter)
    }

    /**
     * Does nothing until setPlayingPlaylist has stored a playlist. The track is played from the
     * callback passed with the new queue.
     */
    override fun playAt(track: Track, position: Int, withCounter: Boolean) {
        view?.lifecycleScope?.launch {
            playingPlaylist?.let {
                changePlayQueueUseCase.setNewQueueList(
                    it.tracks.toContentId(),
                    { clickOnTrackToPlayOrPauseUseCase.playTrack(track, position) }
                )
            }
        }
    }

    override fun setPlayingPlaylist(playingPlaylist: Playlist) {
        // The analytics event is sent on every call, before the playlist is stored.
        Analytics.tracker.track(PlaylistPlayedEvent(playingPlaylist.id))
        this.playingPlaylist = playingPlaylist
    }
}
