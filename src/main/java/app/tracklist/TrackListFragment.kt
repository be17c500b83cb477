/*
 * A base fragment that shows a sectioned track list and hands all data work to a
 * PlaylistPresenter. onCreateView builds the adapter, connects to the host activity's search field
 * and attaches the fragment as the presenter's view. The presenter then pushes tracks and states
 * back through the PlaylistView methods. Loads go through loadCurrentPage, which runs only while
 * the fragment is resumed and visible. They are triggered when the view is ready, on data-change
 * notices, by the screen callback and by debounced search input. Subclasses supply the section id,
 * the presenter and the adapter dependencies.
 */
package app.tracklist

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import app.network.AdvertisingProvider
import app.playback.Analytics
import app.playback.OfflinePopularSort as PlaceType1
import app.playback.OfflineRandomSort as PlaceType2
import app.playback.OfflineDownloadSort as PlaceType4
import app.playback.OfflineSortedByArtist as PlaceType5
import app.playback.OfflineUsersTracksSort as PlaceType6
import app.playback.OfflineCachedTracksSort as PlaceType7
import app.playback.OfflineDownloadedTracksSort as PlaceType8
import app.playback.TrackPlace
import app.playback.UnknownPlace
import app.tracks.SectionedHeaderFooterAdapter
import app.tracks.TrackArrayAdapterDependencies
import app.tracks.TrackSectionAdapter
import app.ui.TrackCombinedListener
import com.app.ui.activity.MainActivity
import com.app.model.DelayAutoCompleteTextView
import com.app.ui.fragments.SolnotoListFragment
import free.solnoto.net.R
import net.solnoto.core.model.Track

/**
 * Используется для отображения произвольных типов топов и плейлистов.
 *
 *
 * Используй этот класс если тебе нужно отобразить список треков из плейлиста.
 */
abstract class TrackListFragment : SolnotoListFragment(), PlaylistView {

    abstract fun getSectionId(): Int

    abstract val presenter: PlaylistPresenter

    override fun getAdapter(): SectionedHeaderFooterAdapter<*, *>? = adapter

    protected var searchQuery: String? = null

    private var adapter: TrackSectionAdapter? = null

    private var searchView: AutoCompleteTextView? = null

    /**
     * Bridges adapter events to the presenter. The position callback is routed to onTrackRemoved,
     * not to a click.
     */
    private val trackListener = object : TrackCombinedListener {

        override fun onTrack(track: Track, withCounter: Boolean) {
            presenter.onTrackClick(track, withCounter)
        }

        override fun onTrackAtPosition(track: Track, position: Int, withCounter: Boolean) {
            presenter.onTrackRemoved(track, position)
        }

    }

    /**
     * Delivers the debounced search. The handler is bound to the looper of the thread that creates
     * it, so the fragment must be built on a thread that has a looper or the !! throws.
     */
    @SuppressLint("HandlerLeak")
    private val searchHandler = object : Handler(Looper.myLooper()!!) {

        override fun handleMessage(msg: Message) {
            // A delayed message can arrive after the fragment has been detached, so it is dropped
            // when there is no activity or the fragment is not added.
            val activityIsNull = activity == null
            if (activityIsNull || !isAdded) {
                return
            }
            loadCurrentPage()
        }

    }

    private val activityListener = object : MainActivity.SearchModeListener {
        override fun onSearchOpened() {
            attachSearchWatcher()
        }

        override fun onSearchClosed() {
            detachSearchWatcher()
        }
    }

    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable) { }

        // Each change cancels the pending search message and, while the list is visible, schedules
        // a new one. Typing "ab" and then "abc" within 750 ms gives one load, for "abc". Clearing
        // the text loads at once, with an empty string as the query rather than null.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            searchQuery = if (s.length > 0) s.toString() else ""
            val trackListVisible = isVisible
            if (trackListVisible) {
                searchHandler.removeMessages(SEARCH_MESSAGE)
                searchHandler.sendMessageDelayed(
                    searchHandler.obtainMessage(SEARCH_MESSAGE, 1),
                    (if (s.length > 0) SEARCH_DELAY else 0).toLong()
                )
            }
        }
    }

    override fun getDataSource(): AdvertisingProvider? = adapter

    /**
     * Logs the screen under the same place that getPlaylistType reports, then loads if the
     * fragment is still added.
     */
    override fun onViewReady() {
        val trackScreen = resolveSection(getSectionId())
        Analytics.tracker.logScreen(trackScreen)
        if (isAdded) {
            loadCurrentPage()
        }
    }

    override fun getPlaylistType(): TrackPlace {
        return resolveSection(getSectionId())
    }

    override fun showServiceUnavailable() {
        showEmptyView(R.string.service_unavailable_description, R.drawable.no_server_connection, null, null)
    }

    override fun showTracks(tracks: List<Track>) {
        // Only the count, the query and an emptiness flag reach the adapter here; the track
        // objects themselves are not passed.
        adapter?.showOnlineSearchSection(tracks.size, searchQuery, tracks.isEmpty())
    }

    override fun onAttachPresenter() {}

    override fun showSavedTracksEmpty() {
        showEmptyView(R.string.save_tracks_not_found, R.drawable.ic_empty_saved_tracks, null, null)
    }

    override fun hideLoading() {
        hideLoadingView()
    }

    override fun replaceTracks(tracks: List<Track>) {
        // Titles and items are cleared before the new list is added, so nothing from the previous
        // result remains.
        adapter?.let {
            it.clearSectionTitles()
            it.clear()
            it.addAllItems(tracks)
        }
    }

    override fun onRefresh() {
        reloadList()
    }

    override fun hideEmptyState() {
        hideEmptyMessage()
    }

    override fun removeTrack(track: Track) {
        adapter?.removeItem(track)
    }

    override fun hideProgress() {
        hideProgressBar()
    }

    override fun showContentView() {
        getContentView()?.visibility = View.VISIBLE
    }

    override fun notifyDataChanged() {
        loadCurrentPage()
    }

    /**
     * Maps a section id to its playback place. Ids 4 and 9 both give PlaceType4, and an unmapped
     * id such as 3 gives UnknownPlace tagged "offline playlist typeId: 3".
     */
    private fun resolveSection(localSectionId: Int): TrackPlace {
        return when (localSectionId) {
            2 -> PlaceType2
            8 -> PlaceType8
            7 -> PlaceType7
            6 -> PlaceType6
            1 -> PlaceType1
            4 -> PlaceType4
            5 -> PlaceType5
            9 -> PlaceType4
            else -> UnknownPlace("offline playlist typeId: $localSectionId")
        }
    }
    private fun loadCurrentPage() {
        // A hidden or paused fragment skips the request, so a load triggered then is lost until
        // the next trigger.
        if (isResumed && isVisible) {
            presenter.loadSections(getSectionId(), searchQuery)
        }
    }

    private fun attachSearchWatcher() {
        if (isAdded) {
            searchView?.run {
                // Removing the watcher first keeps it from being registered twice when search
                // opens repeatedly.
                removeTextChangedListener(searchTextWatcher)
                addTextChangedListener(searchTextWatcher)
            }
        }
    }

    private fun detachSearchWatcher() {
        searchView?.removeTextChangedListener(searchTextWatcher)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base view is created first, so the recycler view exists before item animations are
        // switched off and the adapter is set.
        val superView = super.onCreateView(inflater, container, savedInstanceState)

        getRecyclerView()?.let {
            it.itemAnimator = null
        }
        adapter = TrackSectionAdapter(trackListener, createAdapterFactory())
        getRecyclerView()?.adapter = this.adapter

        val currentActivity = requireActivity()
        searchView = (currentActivity as? MainActivity)?.atvSearch
        (currentActivity as? MainActivity)?.addSearchModeListener(activityListener)
        // With no search view the query stays null.
        searchQuery = (searchView as? DelayAutoCompleteTextView)?.text?.toString()
        setScreenCallable { loadCurrentPage() }
        // The presenter gets this view only after the adapter and the search query are ready, so
        // its first callbacks find them in place.
        presenter.attachView(this)
        return superView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as MainActivity).removeSearchModeListener(activityListener)
    }

    abstract fun createAdapterFactory() : TrackArrayAdapterDependencies

    override fun onDestroy() {
        // The presenter is detached here rather than in onDestroyView, so it keeps this view
        // between view teardown and destruction. attachView is called again if the view is
        // recreated.
        presenter.detachView()
        super.onDestroy()
    }

    companion object {

        /**
         * The debounce delay in milliseconds for non-empty search text.
         */
        private val SEARCH_DELAY = 750
        /**
         * The message code used to cancel and schedule search messages.
         */
        private val SEARCH_MESSAGE = 125
    }
}
