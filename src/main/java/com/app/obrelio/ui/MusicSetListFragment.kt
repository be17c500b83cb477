/*
 * Shows a paged list of music sets, loaded either for a search query or for a compilation name
 * taken from the fragment arguments. Dependencies are injected in onAttach, the adapter and views
 * are built in onCreateView, and onViewCreated attaches this view to the presenter and starts
 * loading. The presenter then calls back through the view methods to show items, progress, empty
 * or error states. Scrolling to the end asks for the next page, pull-to-refresh clears the adapter
 * and reloads, and a connection retry restarts loading. onDestroyView removes listeners, drops the
 * adapter and detaches the presenter.
 */
package com.app.obrelio.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.AnalyticsScreen
import analytics2.EventLogger
import app.di2.AppComponentProvider as IApplicationComponentProvider
import app.extensions.getApp
import app.extensions.logScreen as trackScreen
import app.logging3.SpacingItemDecoration
import app.logging3.StringUtils
import app.obrelio.ObreLioContract
import app.obrelio.ObreLioView
import app.tracks.AdvertisingAdapterDependencies
import app.ui.update.BaseConnectionFragment
import com.app.custom.ConnectionProblemView
import com.app.ui.obrelio.MusicSetDetailActivity
import adapters.MusicSetsAdapter
import adapters.MusicSetsAdapterListener
import ui.pagination.OnLoadMoreListener
import free.solnoto.net.R
import javax.inject.Inject
import net.solnoto.feature.music_set.api.MusicSet
import network.NetworkStateManager

class MusicSetListFragment : BaseConnectionFragment(),
    MusicSetsAdapterListener,
    ObreLioView {

    /**
     * Created anew in each onCreateView and nulled in onDestroyView, so calls made through it
     * outside that span do nothing.
     */
    private var adapter: MusicSetsAdapter? = null
    private var globalProgressBar: ProgressBar? = null
    private var pageProgressBar: ProgressBar? = null
    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var layoutManager: LinearLayoutManager? = null
    private var scrollListener: OnLoadMoreListener? = null
    /**
     * Both are read from the arguments in onViewCreated; each factory below sets only one key, so
     * the other stays null.
     */
    private var searchQuery: String? = null
    private var compilationName: String? = null

    @Inject
    lateinit var presenter: ObreLioContract

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var advertisingAdapterDependencies: AdvertisingAdapterDependencies

    @Inject
    lateinit var networkStateManager: NetworkStateManager

    private fun initConnectionProblemView(rootView: View) {
        val connectionProblem = rootView.findViewById<ConnectionProblemView>(R.id.connection_problem_wrapper)
        // The click goes to the companion function, which checks the network before retrying.
        connectionProblem.setOnClickListener { view -> onConnectionRetryClick(connectionProblem, this, view) }
        connectionProblemView = connectionProblem
    }

    /**
     * Sets up the music_set list.
     */
    private fun initRecyclerView(rootView: View) {
        // Must be created before registration below, since the non-null assertion there depends on
        // it.
        scrollListener = createScrollListener()
        recyclerView = rootView.findViewById(R.id.recyclerView)
        recyclerView?.adapter = adapter
        recyclerView?.itemAnimator = DefaultItemAnimator()
        layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.layoutManager = layoutManager
        recyclerView?.setHasFixedSize(true)
        // The spacing between items is 8 dp, converted to pixels for the decoration.
        val spaceInPx = StringUtils.dpToPx(8)
        recyclerView?.addItemDecoration(SpacingItemDecoration(spaceInPx))
        recyclerView?.addOnScrollListener(scrollListener!!)
    }

    private fun initSwipeRefresh(rootView: View) {
        swipeRefreshLayout = rootView.findViewById(R.id.refreshMusicSet)
        // Reads the theme's swipeRefreshColor attribute and falls back to black if it doesn't
        // resolve; the typed array is recycled straight after reading.
        val typedArray =
            swipeRefreshLayout?.getContext()?.obtainStyledAttributes(intArrayOf(R.attr.swipeRefreshColor))
        val colorResId = typedArray?.getResourceId(0, android.R.color.black)
        typedArray?.recycle()
        if (colorResId != null) {
            swipeRefreshLayout?.setColorSchemeResources(colorResId);
        }
        swipeRefreshLayout?.setOnRefreshListener { onSwipeRefreshTriggered(this) }
    }

    /**
     * define endless downloading of music_set list
     */
    private fun createScrollListener(): OnLoadMoreListener {
        return  object : OnLoadMoreListener()  {
            override fun onLoadMore() {
                // The presenter appends the next page; the listener decides when the end of the
                // list has been reached.
                presenter.loadNextPage()
            }
        }

    }

    override fun showError() {
        // An error only pauses the presenter through the base class; nothing is shown to the user
        // here.
        pausePresenter()
    }

    override fun showObreLio(loadedItems: List<MusicSet>) {
        // Replaces the adapter's items with the whole loaded list, not just the newest page.
        adapter?.items = loadedItems
    }

    override fun showEmpty() {
        // An empty result picks which connection state to show from the current network
        // availability.
        if (StringUtils.isNetworkAvailable(context)){
            onConnectionEstablished()
        } else {
            onConnectionLost()
        }
    }

    override fun showPageLoading() {
        pageProgressBar?.setVisibility(View.VISIBLE)
    }

    override fun hideLoading() {
        pageProgressBar?.setVisibility(View.GONE)
        globalProgressBar?.setVisibility(View.GONE)
    }

    override fun openMusicSetDetail(musicSet: MusicSet) {
        val intent = Intent(getContext(), MusicSetDetailActivity::class.java)
        intent.putExtra("extra_musicsetbean", musicSet)
        startActivity(intent)
    }

    override fun showLoading() {
        // Stops the pull-to-refresh spinner instead of showing one; the other indicators are shown
        // by showProgress and showPageLoading.
        swipeRefreshLayout?.setRefreshing(false)
    }

    override fun showProgress() {
        globalProgressBar?.setVisibility(View.VISIBLE)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context must implement the component provider; a fresh component fills
        // the injected fields here, before onCreateView needs eventLogger and the adapter
        // dependencies.
        val obreLioComponent = (context.applicationContext as IApplicationComponentProvider)
            .appComponent
            .obreLioFactory
            .create()
        obreLioComponent.injectObreLio(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(AnalyticsScreen.MUSIC_SETS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.musicset_recycler_view, container, false)
        // The adapter has to exist before initRecyclerView, which sets it on the list.
        adapter = MusicSetsAdapter(eventLogger, advertisingAdapterDependencies)
        adapter?.listener = this

        initSwipeRefresh(rootView)
        initConnectionProblemView(rootView)
        initRecyclerView(rootView)

        globalProgressBar = rootView.findViewById(R.id.globalProgressObreLio)
        pageProgressBar = rootView.findViewById(R.id.pageProgressObreLio)
        return rootView
    }

    override fun onDestroyView() {
        adapter?.listener = null
        // Listeners, layout manager and adapter are unhooked from the view before the references
        // are dropped, and the presenter is detached before super runs.
        scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        recyclerView?.layoutManager = null
        recyclerView?.adapter = null
        recyclerView = null
        layoutManager = null
        swipeRefreshLayout?.setOnRefreshListener(null)
        swipeRefreshLayout = null
        connectionProblemView?.setOnClickListener(null)
        adapter = null
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Adapter pause and resume follow the fragment's own lifecycle.
        adapter?.pause()
    }

    override fun onResume() {
        super.onResume()
        adapter?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchQuery = arguments?.getString("extra_search_query")
        compilationName = arguments?.getString("extra_compilation_name")
        val app = requireContext().getApp()
        // A music set held by the application is opened in its detail screen before list loading
        // starts.
        val pendingMusicSet = app.pendingMusicSet
        if (pendingMusicSet != null) {
            openMusicSetDetail(pendingMusicSet)
        }
        // Attaching first lets the presenter call back into this view while loading.
        presenter.attachView(this, requireContext())
        presenter.startLoadData(searchQuery, compilationName)
    }

    override fun getConnectionManager(): NetworkStateManager {
        return networkStateManager
    }

    override fun showConnectionStatus(showConnectionLostMessage: Boolean) {
        // When the connection comes back and the fragment is visible, data is reloaded only if the
        // list is still empty, so loaded items aren't fetched again.
        if (!showConnectionLostMessage && isVisible) {
            if (adapter?.itemCount == 0) {
                presenter.refresh(searchQuery, compilationName)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onConnectionRetryClick(connectionProblem: ConnectionProblemView, fragment: MusicSetListFragment, view: View) {
            // Without network, only the no-internet message is shown; otherwise the problem view
            // is reset and loading starts over with the same arguments.
            if (!StringUtils.isNetworkAvailable(view.getContext())) {
                connectionProblem.showNoInternetMessage()
                return
            }
            connectionProblem.reset()
            fragment.presenter.startLoadData(fragment.searchQuery, fragment.compilationName)
        }

        @JvmStatic
        fun onSwipeRefreshTriggered(fragment: MusicSetListFragment) {
            // Clearing first makes the refreshed results replace the old list rather than follow
            // it.
            fragment.adapter?.clear()
            fragment.presenter.refresh(fragment.searchQuery, fragment.compilationName)
        }

        /**
         * Both factories store a single argument key that onViewCreated reads back.
         */
        fun createForSearch(queryText: String): MusicSetListFragment {
            val fragment = MusicSetListFragment()
            val arguments = Bundle().apply {
                putString("extra_search_query", queryText)
            }
            fragment.setArguments(arguments)
            return fragment
        }

        fun createForCompilation(compilationName: String): MusicSetListFragment {
            val fragment = MusicSetListFragment()
            val arguments = Bundle().apply {
                putString("extra_compilation_name", compilationName)
            }
            fragment.setArguments(arguments)
            return fragment
        }
    }
}
