package com.app.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.content.ListDependencies
import app.logging3.AppLogger
import app.network.AdvertisingProvider
import app.network.TrackIdResolver
import app.playback.MusicServiceConnection
import com.app.custom.ConnectionProblemView
import free.solnoto.net.R

/**
 * Base of the track list screens: a pull-to-refresh list with a central progress, a loading-more
 * footer, an empty message and a no-connection view. Near the end of the list it asks for the next
 * page (onAttachPresenter); on resume, once the subclass has attached its presenter, the view is
 * ready (onViewReady). While resumed it follows the playing item to highlight it. While its view
 * exists it hears the app's list broadcasts (a track deleted or downloaded, the local list to be
 * refreshed, the player closed). A screen may
 * give its own layout: it then hands its list to initRecyclerView and its adapter to
 * registerAdapter.
 */
abstract class SolnotoListFragment : Fragment() {

    @JvmField
    protected var recyclerView: RecyclerView? = null
    protected var loadingView: View? = null
    @JvmField
    protected var contentView: View? = null
    protected var emptyView: View? = null
    private var headerView: View? = null
    private var progressBar: View? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var connectionProblemView: ConnectionProblemView? = null
    private var dialogClickListener: (() -> Unit)? = null
    private var screenCallable: (() -> Unit)? = null
    private var isLoadingPage = false
    private var playingTrackId: Long? = null

    private val listEvents = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                intent.action == ACTION_REFRESH_LOCAL_LIST -> onListChanged()
                intent.getBooleanExtra("delete_track", false) -> onTrackDelete(intent.getLongExtra("track_id", -1L))
                else -> notifyAdapterChanged()
            }
        }
    }

    /** What every list needs from the app: the music service, the network state, the logger. */
    abstract val solnotoListDependencies: ListDependencies

    protected val logger: AppLogger get() = solnotoListDependencies.solnotoLogger

    /** The music service's connection: what it plays. */
    protected val playerViewModel: MusicServiceConnection get() = solnotoListDependencies.musicServiceConnection

    /** The item the music service plays, followed while the screen is resumed. */
    protected val mediaBrowser: MediaRoot by lazy {
        MediaRoot(playerViewModel.currentMetadata)
    }

    /** Redraws and re-highlights the list when the playing item changes. */
    protected val mediaRootId = Observer<MediaMetadataCompat?> {
        notifyDataChanged()
        highlightCurrentTrack()
    }

    /** The list's ad settings, when its adapter shows ads. */
    open fun getDataSource(): AdvertisingProvider? = null

    open fun getAdapter(): RecyclerView.Adapter<*>? = null

    /** Where the list's tracks stand in it, to find the playing one. */
    open fun getItemAdapter(): TrackIdResolver? = null

    /** The list is scrolled near its end: load the next page. */
    open fun onAttachPresenter() {}

    open fun onViewReady() {}

    open fun notifyDataChanged() {
        getAdapter()?.notifyDataSetChanged()
    }

    /** Drops what is shown and loads again from the first page. */
    open fun resetList() {}

    open fun releaseAdapter() {}

    open fun highlightCurrentTrack() {}

    open fun loadContent() {
        onContentReset()
        resetList()
    }

    /** What is shown is dropped, to be loaded again from the start. */
    open fun onContentReset() {}

    /** The saved lists changed elsewhere: the list loads again. */
    open fun onDataInvalidated() {
        loadContent()
    }

    /** The device's list of tracks changed (a download finished). */
    open fun onListChanged() {
        notifyDataChanged()
    }

    /** A track ([trackId], or -1 when the sender gives none) was deleted from the device. */
    open fun onTrackDelete(trackId: Long) {
        notifyDataChanged()
    }

    /** The list's first load, once its view is made. */
    open fun loadInitialFolder() {}

    /** The music service went on to another track (its id). */
    open fun onTrackIdChanged(trackId: Long) {
        notifyAdapterChanged()
    }

    open fun notifyAdapterChanged() {
        getAdapter()?.notifyDataSetChanged()
    }

    /** The registered adapter holds nothing: the empty message shows. */
    open fun onListEmpty() {
        emptyView?.visibility = View.VISIBLE
    }

    /** Scrolls to the playing track and marks it, when the list holds it. */
    open fun scrollToPlayingTrack() {
        val trackId = playerViewModel.currentMetadata.value?.description?.mediaId?.toLongOrNull()
        val position = getItemAdapter()?.resolveTrackId(trackId) ?: -1
        if (position != -1) scrollToItem(position)
    }

    /** Lets go of what the screen holds when it is destroyed. */
    open fun release() {
        releaseAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.solnoto_list_fragment, container, false)
        headerView = view.findViewById(R.id.list_header)
        loadingView = view.findViewById(R.id.list_loading_more)
        progressBar = view.findViewById(R.id.list_progress)
        emptyView = view.findViewById(R.id.list_empty)
        connectionProblemView = view.findViewById<ConnectionProblemView>(R.id.list_connection_problem)?.apply {
            setOnClickListener { (dialogClickListener ?: screenCallable)?.invoke() }
        }
        refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.list_refresh)?.apply {
            setOnRefreshListener { screenCallable?.invoke() ?: resetList() }
        }
        contentView = refreshLayout
        view.findViewById<RecyclerView>(R.id.list)?.let(::initRecyclerView)
        return view
    }

    /** Takes [list] as the screen's list: a vertical one that asks for the next page near its end. */
    protected fun initRecyclerView(list: RecyclerView) {
        recyclerView = list
        if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(list.context)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val itemCount = manager.itemCount
                if (!isLoadingPage && itemCount > 0 && manager.findLastVisibleItemPosition() >= itemCount - VISIBLE_THRESHOLD) {
                    onAttachPresenter()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playingTrackId = null
        playerViewModel.currentMetadata.observe(viewLifecycleOwner) { metadata ->
            val trackId = metadata?.description?.mediaId?.toLongOrNull()
            val changed = playingTrackId != null && trackId != null && trackId != playingTrackId
            if (trackId != null) playingTrackId = trackId
            if (changed) onTrackIdChanged(trackId!!)
        }
        val filter = IntentFilter(ACTION_LIST_STATUS).apply { addAction(ACTION_REFRESH_LOCAL_LIST) }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(listEvents, filter)
        loadInitialFolder()
    }

    override fun onResume() {
        super.onResume()
        if (forceRefresh) {
            forceRefresh = false
            onDataInvalidated()
        }
        onViewReady()
        mediaBrowser.subscribe(MEDIA_ROOT_ID, mediaRootId)
        if (isHighlightRequested) {
            isHighlightRequested = false
            scrollToPlayingTrack()
        }
    }

    override fun onPause() {
        mediaBrowser.unsubscribe(MEDIA_ROOT_ID, mediaRootId)
        super.onPause()
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(listEvents)
        recyclerView?.adapter = null
        recyclerView = null
        headerView = null
        loadingView = null
        contentView = null
        emptyView = null
        progressBar = null
        refreshLayout = null
        connectionProblemView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    fun getRecyclerView(): RecyclerView? = recyclerView

    fun getContentView(): View? = contentView

    /** The bar above the list (sort button and chip): it shows once a screen asks for it. */
    fun getHeaderView(): View? = headerView?.apply { visibility = View.VISIBLE }

    /** A note above a list of cached tracks, for a screen that has one. */
    open fun getCacheListHeaderView(): View? = null

    protected fun attachAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView?.adapter = adapter
    }

    /** Shows [adapter] in the list; whenever it comes to hold nothing, onListEmpty is called. */
    protected fun registerAdapter(adapter: RecyclerView.Adapter<*>) {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = checkEmpty()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = checkEmpty()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = checkEmpty()

            private fun checkEmpty() {
                if (adapter.itemCount == 0) onListEmpty() else emptyView?.visibility = View.GONE
            }
        })
        attachAdapter(adapter)
    }

    /** What reloads the screen: pull-to-refresh and the retry button run it. */
    protected fun setScreenCallable(callable: () -> Unit) {
        screenCallable = callable
    }

    protected fun setDialogClickListener(listener: () -> Unit) {
        dialogClickListener = listener
    }

    /** A page is on its way: no further page is asked for until it has arrived or is cancelled. */
    protected fun loadPage(page: Int) {
        isLoadingPage = true
    }

    protected fun cancelLoading() {
        isLoadingPage = false
        refreshLayout?.isRefreshing = false
    }

    /** The page has arrived: the refresh indicator and the loading-more footer go. */
    protected fun hideRefreshing() {
        isLoadingPage = false
        refreshLayout?.isRefreshing = false
        loadingView?.visibility = View.GONE
    }

    protected fun showLoading() {
        connectionProblemView?.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
    }

    protected fun hideProgressBar() {
        progressBar?.visibility = View.GONE
        refreshLayout?.isRefreshing = false
    }

    /** The list's loading state goes: the progress, the loading-more footer, the refresh indicator. */
    open fun hideLoading() {
        hideProgressBar()
        hideLoadingView()
        hideRefreshing()
    }

    protected fun hideLoadingView() {
        loadingView?.visibility = View.GONE
    }

    /** The list loads again: the central progress while it is empty, else the refresh indicator. */
    protected fun reloadList() {
        if ((getAdapter()?.itemCount ?: 0) == 0) showLoading() else refreshLayout?.isRefreshing = true
    }

    /** The empty state: [text] with [image], and a button [buttonText] running [action] when given. */
    protected fun showEmptyView(
        @StringRes text: Int,
        @DrawableRes image: Int,
        @StringRes buttonText: Int?,
        action: (() -> Unit)?
    ) {
        val empty = emptyView ?: return
        hideProgressBar()
        connectionProblemView?.visibility = View.GONE
        empty.findViewById<TextView>(R.id.list_empty_text)?.setText(text)
        empty.findViewById<ImageView>(R.id.list_empty_image)?.apply {
            setImageResource(image)
            visibility = View.VISIBLE
        }
        empty.findViewById<Button>(R.id.list_empty_button)?.apply {
            if (buttonText != null && action != null) {
                setText(buttonText)
                setOnClickListener { action() }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        empty.visibility = View.VISIBLE
    }

    /** The empty state with a message only ([text] formatted with [args]). */
    protected fun showMessage(@StringRes text: Int, vararg args: Any) {
        val empty = emptyView ?: return
        hideProgressBar()
        empty.findViewById<TextView>(R.id.list_empty_text)?.text = getString(text, *args)
        empty.findViewById<View>(R.id.list_empty_image)?.visibility = View.GONE
        empty.findViewById<View>(R.id.list_empty_button)?.visibility = View.GONE
        empty.visibility = View.VISIBLE
    }

    protected fun hideEmptyMessage() {
        emptyView?.visibility = View.GONE
        connectionProblemView?.visibility = View.GONE
    }

    protected fun showNoConnection() {
        hideRefreshing()
        hideProgressBar()
        loadingView?.visibility = View.GONE
        connectionProblemView?.apply {
            visibility = View.VISIBLE
            showNoInternetMessage()
        }
    }

    protected fun scrollToItem(position: Int) {
        recyclerView?.scrollToPosition(position)
    }

    /** The playing item under subscriptions named by id, one observer each. */
    class MediaRoot(val metadata: LiveData<MediaMetadataCompat?>) {
        private val observers = HashMap<String, Observer<MediaMetadataCompat?>>()

        fun subscribe(id: String, observer: Observer<MediaMetadataCompat?>) {
            observers.put(id, observer)?.let(metadata::removeObserver)
            metadata.observeForever(observer)
        }

        fun unsubscribe(id: String, observer: Observer<MediaMetadataCompat?>) {
            if (observers.remove(id, observer)) metadata.removeObserver(observer)
        }
    }

    companion object {
        private const val VISIBLE_THRESHOLD = 5

        /** The id under which a resumed list follows the playing item. */
        private const val MEDIA_ROOT_ID = "list"

        /** A track's state changed for the lists: deleted ("delete_track"), downloaded ("complete_download"), the player closed. */
        private const val ACTION_LIST_STATUS = "free.solnoto.netPLAYER_STATUS_CHANGED_IN_LIST_FRAGMENT"

        /** The device's track list is to be loaded again. */
        private const val ACTION_REFRESH_LOCAL_LIST = "free.solnoto.netNEED_REFRESH_LOCAL_PLAY_LIST"

        /** Set when the saved lists changed elsewhere: the next list shown loads again. */
        private var forceRefresh = false

        /** Asks the next list shown to scroll to and highlight the playing item. */
        @JvmStatic
        var isHighlightRequested = false

        @JvmStatic
        fun setForceRefresh(refresh: Boolean) {
            forceRefresh = refresh
        }
    }
}
