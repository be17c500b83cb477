/*
 * Shows online search as a search-history list and a paged track list; the track list's headers
 * can hold a suggestion list, an artist row and a horizontal music-set strip. Dependencies are
 * injected in onCreate, views are built in onCreateView and the presenter is attached in
 * onViewCreated, so the presenter is only attached once the views exist. The presenter drives the
 * screen through the SearchResultsView overrides. User actions flow back through small listener
 * classes that forward into companion functions, which also log analytics events and start other
 * activities by Intent.
 */
package app.search

import analytics.AnalyticsScreen
import analytics2.EventLogger
import app.analytics4.EventParams
import app.di2.AppComponentProvider
import app.extensions.logScreen
import app.logging3.Logger2 as Logger
import app.logging3.SearchAutocompleteAdapter
import app.track.constraint.TrackConstraints as TrackConstraintHelper
import app.tracks.AdvertisingAdapterDependencies
import app.tracks.SimpleTextAdapter
import app.tracks.TrackListAdapter
import app.ui.TrackCombinedListener as TrackActionListener
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.ui.activity.MainActivity
import com.app.custom.ConnectionProblemView
import com.app.custom.SuggestListView
import com.app.ui.obrelio.MusicSetDetailActivity
import com.app.obrelio.ui.ObreLioActivity
import ui.pagination.OnLoadMoreListener
import free.solnoto.net.R
import javax.inject.Inject
import net.solnoto.core.model.Artist
import net.solnoto.core.model.Track
import net.solnoto.feature.music_set.api.MusicSet
import pagination.ListPage
import app.click.MusicSetClickListener

class SearchFragment : Fragment(), SearchResultsView {

    /**
     * Each nested listener keeps only a fragment reference and forwards to a companion function,
     * which reaches the fragment's private members through that reference.
     */
    private class ClearHistoryClickListener(private val fragment: SearchFragment) : View.OnClickListener {
        override fun onClick(view: View) = clearHistory(fragment, view)
    }
    /**
     * Clicks are resolved against historyValues, the list given when the listener was made, not
     * against whatever the adapter shows later.
     */
    private class HistoryItemClickListener(
        private val historyValues: List<String>,
        private val fragment: SearchFragment,
        private val adapter: SimpleTextAdapter
    ) : SimpleTextAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int) =
            handleHistoryItemClick(historyValues, fragment, adapter, view, position)
    }
    /**
     * A plain track action is treated as a download request and a positioned action as play/pause;
     * withCounter is not passed on for play/pause.
     */
    private class TrackCombinedListener(private val fragment: SearchFragment) : TrackActionListener {
        override fun onTrack(track: Track, withCounter: Boolean) = fragment.presenter.onTrackDownloadClicked(track, withCounter)
        override fun onTrackAtPosition(track: Track, position: Int, withCounter: Boolean) = fragment.presenter.onTrackPlayPauseClicked(track, position)
    }
    private class MoreObreLioListenerHolder(private val fragment: SearchFragment) : ObreLioAdapter.MoreObreLioListener {
        override fun onLoadMore() = onMoreObreLioClick(fragment)
    }
    private class MusicSetClickHandler(private val fragment: SearchFragment) : MusicSetClickListener {
        override fun onMusicSetClick(musicSet: MusicSet) = openMusicSet(fragment, musicSet)
    }
    /**
     * Built once per fragment instance and handed to every TrackListAdapter created in
     * setupTracksList.
     */
    private val trackActionListener: TrackActionListener = TrackCombinedListener(this)

    @Inject
    lateinit var presenter: SearchPresenter

    @Inject
    lateinit var trackConstraintHelper: TrackConstraintHelper

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var advertisingAdapterDependencies: AdvertisingAdapterDependencies

    /**
     * View references are filled in onCreateView and onViewCreated; every use goes through ?. so
     * presenter callbacks arriving without views do nothing.
     */
    private var connectionProblemView: ConnectionProblemView? = null
    private var statusText: TextView? = null
    private var loadingProgress: ProgressBar? = null
    private var clearHistoryTitle: TextView? = null
    private var clearHistoryButton: View? = null
    private var historyList: RecyclerView? = null
    private var tracksList: RecyclerView? = null
    private var obreLioList: RecyclerView? = null
    private var tracksAdapter: TrackListAdapter? = null
    private var obreLioAdapter: ObreLioAdapter? = null
    private var historyAdapter: SimpleTextAdapter? = null
    private var suggestsAdapter: SuggestListView? = null
    private var historyDivider: View? = null
    /**
     * Belongs to the activity's layout, not this fragment's, and is looked up in onViewCreated.
     */
    private var searchInput: AutoCompleteTextView? = null

    /**
     * The footer is inflated with no parent and handed to the adapter, which shows and hides it
     * through showPageInfo and hideLoadPage.
     */
    private fun setupTracksList(view: View, inflater: LayoutInflater) {
        val loadPage = inflater.inflate(R.layout.list_load_page_footer, null)
        val adapter = TrackListAdapter(trackActionListener, trackConstraintHelper, advertisingAdapterDependencies)
        tracksAdapter = adapter
        adapter.bindLoadPage(loadPage)
        tracksList = view.findViewById<RecyclerView>(R.id.search_tracks_list).apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            // Scrolling near the end asks the presenter for the next page; the presenter answers
            // through showMoreTracks or hideLoadMore.
            addOnScrollListener(object : OnLoadMoreListener() {
                override fun onLoadMore() {
                    presenter.onLoadMore()
                }
            })
            this.adapter = adapter
        }
    }

    /**
     * The old artist row is always cleared first, so a null artist just removes any earlier one.
     */
    override fun showArtistResult(artist: Artist?) {
        tracksAdapter?.clearArtistRow()
        if (artist != null) {
            tracksAdapter?.setArtistRow(0, artist)
            tracksList?.visibility = VISIBLE
        }
    }

    /**
     * Reuses one suggestion view across queries, clearing its old suggestions, or creates and
     * keeps it on first use.
     */
    private fun obtainSuggestsAdapter(): SuggestListView {
        var suggestsView = suggestsAdapter
        if (suggestsView != null) {
            suggestsView.hideSuggests()
        } else {
            suggestsView = SuggestListView(requireContext())
            suggestsAdapter = suggestsView
        }
        return suggestsView
    }

    private fun displaySuggests(suggests: List<String>) {
        // The same view is inserted as a header each time, so it is reused rather than stacked.
        val view = obtainSuggestsAdapter()
        view.showSuggests(suggests, SuggestListView.OnSuggestClickListener(::onSuggestClick))
        tracksAdapter?.insertHeader(view)
        tracksList?.visibility = VISIBLE
        eventLogger.logEvent("search_result_have_suggest")
    }

    private fun onSuggestClick(suggestName: String) {
        eventLogger.logEvent("select_suggest")
        (activity as? MainActivity)?.setSearchSuggestion(suggestName)
    }

    /**
     * Dropping the reference makes the next displaySuggests build a fresh view.
     */
    private fun detachSuggests() {
        suggestsAdapter?.let { tracksAdapter?.removeHeader(it) }
        suggestsAdapter = null
    }

    private fun logQueryNotFound(query: String) {
        val params = EventParams()
        params.putParam("query_text", query)
        eventLogger.logEventWithParameters("search_query_not_found", params)
    }

    private fun logClickSearchHistory(position: Int, history: String) {
        val params = EventParams()
        params.putParam("list_position", (position).toString())
        params.putParam("query_text", history)
        eventLogger.logEventWithParameters("click_on_search_history", params)
    }

    /**
     * The query text is read from the search input at click time, so it is the text showing then.
     */
    private fun logSelectMusicSet(musicSet: MusicSet) {
        val params = EventParams()
        params.putParam("musicset_name", musicSet.name)
        params.putParam("query_text", getQueryText())
        eventLogger.logEventWithParameters("select_music_set_from_search", params)
    }

    /**
     * Clicking the clear button goes through clearHistory in the companion.
     */
    private fun bindHistoryViews(view: View) {
        historyList = view.findViewById<RecyclerView>(R.id.search_history_list).apply {
            layoutManager = LinearLayoutManager(context)
        }
        loadingProgress = view.findViewById(R.id.pbLoading)
        connectionProblemView = view.findViewById(R.id.connection_problem_wrapper)
        clearHistoryTitle = view.findViewById(R.id.clear_search_history_title)
        historyDivider = view.findViewById(R.id.clear_search_history_divider)
        clearHistoryButton = view.findViewById<android.view.View>(R.id.button_clear_search_history)?.apply {
            setOnClickListener(ClearHistoryClickListener(this@SearchFragment))
        }
    }

    /**
     * The strip is created in code, not from the layout, and only enters the screen when
     * showObreLio adds it as a header of the track list; inflater is not used here.
     */
    private fun setupObreLioList(inflater: LayoutInflater) {
        val musicSetClick = MusicSetClickHandler(this)
        val adapter = ObreLioAdapter(musicSetClick, MoreObreLioListenerHolder(this))
        obreLioAdapter = adapter
        obreLioList = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
    }

    /**
     * The MusicSet is passed whole as an Intent extra under the key the detail activity reads.
     */
    private fun openMusicSetDetail(musicSet: MusicSet) {
        startActivity(Intent(context, MusicSetDetailActivity::class.java).apply {
            putExtra("extra_musicsetbean", musicSet)
        })
    }

    /**
     * The detail screen gets the current query text, or an empty string when there is no input.
     */
    private fun openObreLioScreen() {
        startActivity(Intent(context, ObreLioActivity::class.java).apply {
            putExtra("extra_search_query", getQueryText())
        })
    }

    override fun showNextPage(nextPageNumber: Int) {
        tracksAdapter?.showPageInfo(nextPageNumber)
    }

    override fun showTracks(tracks: List<Track>) {
        tracksList?.visibility = VISIBLE
        tracksAdapter?.submitList(tracks)
        tracksAdapter?.hideLoadPage()
    }

    override fun showMoreTracks(tracks: List<Track>) {
        // The rows loaded so far stay; the footer tells which page is on its way.
        showNextPage(tracks.size / PAGE_SIZE + 1)
    }

    override fun hideLoadMore() {
        tracksAdapter?.hideLoadPage()
    }

    override fun resetConnectionProblem() {
        connectionProblemView?.reset()
    }

    /**
     * A null page leaves the adapter's data untouched but still hides and removes the strip.
     */
    override fun showObreLio(obreLio: ListPage<MusicSet>?) {
        if (obreLio != null) {
            obreLioAdapter?.submitObreLio(obreLio)
        }
        if (obreLio != null && !obreLio.getLoadedItems().isEmpty()) {
            obreLioList?.visibility = VISIBLE
            // The !! relies on onCreateView having built obreLioList before the presenter calls
            // this.
            tracksAdapter?.addHeader(obreLioList!!)
        } else {
            obreLioList?.visibility = GONE
            tracksAdapter?.removeHeader(obreLioList!!)
        }
    }

    override fun showConnectionProblem() {
        connectionProblemView?.showNoServerMessage()
    }

    override fun hideConnectionProblem() {
        connectionProblemView?.showNoInternetMessage()
    }

    override fun clearTracks() {
        tracksAdapter?.clear()
    }

    /**
     * Hides every history element and shows the track list instead; showSearchHistory does the
     * reverse.
     */
    override fun hideSearchResults() {
        historyList?.visibility = GONE
        historyDivider?.visibility = GONE
        clearHistoryButton?.visibility = GONE
        clearHistoryTitle?.visibility = GONE
        tracksList?.visibility = VISIBLE
    }

    /**
     * Errors from building or removing the suggestion header are logged, not rethrown, so a bad
     * suggestion update does not crash the screen.
     */
    override fun showSuggestions(suggests: List<String>) {
        try {
            if (suggests.isNotEmpty()) {
                displaySuggests(suggests)
            } else {
                detachSuggests()
            }
        } catch (e: Exception) {
            Logger.logException(this, e)
        }
    }

    override fun showQueryNotFound(query: String) {
        // The query is placed first so the bold span can run from index 0 to query.length; for
        // "abc" the message starts "abc " and characters 0 to 2 are bold.
        val notFoundMessage = query + " " + resources.getString(R.string.result_not_found)
        val notFoundString = SpannableString(notFoundMessage)
        notFoundString.setSpan(
            StyleSpan(Typeface.BOLD), 0, query.length, 0
        )
        statusText?.text = notFoundString
        statusText?.visibility = VISIBLE
        // INVISIBLE keeps the list's space in the layout while the status text shows.
        tracksList?.visibility = INVISIBLE
        logQueryNotFound(query)
    }

    override fun showLoading() {
        loadingProgress?.visibility = VISIBLE
    }

    /**
     * Injection must run before any presenter or logger use, and onCreate comes before the view
     * callbacks that use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        logScreen(AnalyticsScreen.SEARCH_ONLINE)
    }

    /**
     * Assumes the application object implements AppComponentProvider; otherwise the cast throws.
     */
    private fun injectDependencies() {
        (requireContext().applicationContext as AppComponentProvider)
            .appComponent
            .searchFactory
            .create()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        val rootView = inflater.inflate(R.layout.fragment_search_layout, container, false)

        setupTracksList(rootView, inflater)
        bindHistoryViews(rootView)
        // Must come after setupTracksList, since showObreLio adds this list as a header of the
        // tracks adapter.
        setupObreLioList(inflater)
        statusText = rootView.findViewById(R.id.tvStatus)

        return rootView
    }

    private fun getQueryText(): String {
        return searchInput?.text?.toString() ?: ""
    }

    /**
     * Clears the adapter links and turns the autocomplete adapter off, undoing the setActive(true)
     * in onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroy()
        tracksAdapter = null
        tracksList?.adapter = null
        historyAdapter?.setOnItemClickListener(null)
        historyAdapter = null

        val autoCompleteAdapter = searchInput?.adapter
        if (autoCompleteAdapter is SearchAutocompleteAdapter) {
            autoCompleteAdapter.setActive(false)
        }
    }

    /**
     * The presenter is told before super.onResume runs.
     */
    override fun onResume() {
        presenter.onResume()
        super.onResume()
    }

    /**
     * Public entry point: the current input text, or an empty string, is sent to the presenter as
     * the new query.
     */
    fun search() {
        presenter.onQueryChanged(getQueryText())
    }

    override fun onStart() {
        // Rebinds all track rows when the fragment becomes visible again; it does nothing when no
        // adapter exists.
        tracksAdapter?.notifyDataSetChanged()
        super.onStart()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Presenter
        presenter.attachView(this)
        // Autocomplete
        if (activity != null) {
            // The search field is in the activity's layout, so it is looked up through the
            // activity and skipped when there is none.
            searchInput = requireActivity().findViewById(R.id.atvSearch)
            // An existing SearchAutocompleteAdapter on the field is reused; otherwise one is
            // created and set, so the field never gets a second one.
            val searchAutocompleteAdapter = searchInput?.adapter as? SearchAutocompleteAdapter
                ?: SearchAutocompleteAdapter(activity, R.layout.item_autocomplete).also {
                    searchInput?.setAdapter(it)
                }
            searchAutocompleteAdapter.setActive(true)
        }
    }

    override fun hideLoading() {
        loadingProgress?.visibility = GONE
    }

    override fun showSearchHistory(historyValues: List<String>) {
        // Skips all work while the fragment is not attached to an activity.
        if (isAdded) {
            historyList?.visibility = VISIBLE
            tracksList?.visibility = GONE
            historyDivider?.visibility = VISIBLE
            clearHistoryButton?.visibility = VISIBLE
            clearHistoryTitle?.visibility = VISIBLE

            // With no history the title switches to its empty text, and the button goes INVISIBLE
            // so it keeps its place in the layout.
            if (historyValues.isEmpty()) {
                historyAdapter?.clear()
                clearHistoryTitle?.setText(R.string.search_history_empty)
                clearHistoryButton?.visibility = INVISIBLE
            } else {
                clearHistoryTitle?.setText(R.string.search_history)
                clearHistoryButton?.visibility = VISIBLE
                // The adapter is built only once. Later calls replace its items with a
                // mutable copy and give the click listener the new list.
                historyAdapter?.run {
                    setItems(historyValues.toMutableList())
                    setOnItemClickListener(HistoryItemClickListener(historyValues, this@SearchFragment, this))
                } ?: apply {
                    historyAdapter = SimpleTextAdapter(historyValues.toMutableList()).apply {
                        // The click listener keeps the list given with the current items.
                        setOnItemClickListener(HistoryItemClickListener(historyValues, this@SearchFragment, this))
                    }
                    // The list gets the adapter only when it is created; later calls just change
                    // its items.
                    historyList?.adapter = historyAdapter
                }
            }
        }
    }

    override fun hideStatusText() {
        statusText?.visibility = GONE
    }

    companion object {
        /** The pagination's page size (pagination.PageKey's chunk). */
        private const val PAGE_SIZE = 20

        /**
         * The presenter clears the stored history while the screen is emptied at once, matching
         * the empty branch of showSearchHistory.
         */
        private fun clearHistory(fragment: SearchFragment, view: android.view.View) {
            fragment.presenter.onClearHistory()
            fragment.historyAdapter?.clear()
            fragment.clearHistoryTitle?.setText(R.string.search_history_empty)
            fragment.clearHistoryButton?.visibility = INVISIBLE
        }

        /**
         * The selection is logged before the detail screen opens.
         */
        private fun openMusicSet(fragment: SearchFragment, musicSet: MusicSet) {
            fragment.logSelectMusicSet(musicSet)
            fragment.openMusicSetDetail(musicSet)
        }

        private fun handleHistoryItemClick(
            historyValues: List<String>,
            fragment: SearchFragment,
            adapter: SimpleTextAdapter,
            view: android.view.View,
            position: Int
        ) {
            try {
                // An out-of-range position throws here and is caught below, so nothing is logged
                // or searched.
                val query = historyValues[position]
                fragment.logClickSearchHistory(position, query)
                // The input is filled and the dropdown closed only when both the field and the
                // activity exist; the search itself runs only if the activity is a MainActivity.
                if (fragment.searchInput != null && fragment.activity != null) {
                    fragment.searchInput?.setText(query)
                    fragment.searchInput?.dismissDropDown()
                    (fragment.activity as? MainActivity)?.performSearch()
                }
            } catch (ex: Exception) {
                // The adapter is passed as the log's source rather than the fragment.
                Logger.logException(adapter, ex)
            }
        }

        private fun onMoreObreLioClick(fragment: SearchFragment) {
            fragment.openObreLioScreen()
        }
    }
}
