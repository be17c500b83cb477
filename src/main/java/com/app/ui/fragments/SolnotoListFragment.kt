package com.app.ui.fragments

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.content.ListDependencies
import app.logging3.AppLogger
import app.network.AdvertisingProvider
import com.app.custom.ConnectionProblemView
import free.solnoto.net.R

/**
 * Base of the track list screens: a pull-to-refresh list with a central progress, a loading-more
 * footer, an empty message and a no-connection view. Near the end of the list it asks for the next
 * page (onAttachPresenter); on resume, once the subclass has attached its presenter, the view is
 * ready (onViewReady). While resumed it follows the playing item to highlight it.
 */
abstract class SolnotoListFragment : Fragment() {

    protected var recyclerView: RecyclerView? = null
    protected var loadingView: View? = null
    protected var contentView: View? = null
    protected var emptyView: View? = null
    private var progressBar: View? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var connectionProblemView: ConnectionProblemView? = null
    private var dialogClickListener: (() -> Unit)? = null
    private var isLoadingPage = false

    protected val logger: AppLogger get() = getListDependencies().solnotoLogger

    /** The item the music service plays, followed while the screen is resumed. */
    protected val mediaBrowser: MediaRoot by lazy {
        MediaRoot(getListDependencies().musicServiceConnection.currentMetadata)
    }

    /** Redraws and re-highlights the list when the playing item changes. */
    protected val mediaRootId = Observer<MediaMetadataCompat?> {
        notifyDataChanged()
        highlightCurrentTrack()
    }

    abstract fun getListDependencies(): ListDependencies

    /** The list's ad settings, when its adapter shows ads. */
    open fun getDataSource(): AdvertisingProvider? = null

    abstract fun getAdapter(): RecyclerView.Adapter<*>?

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
        resetList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.solnoto_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = view.findViewById(R.id.list_loading_more)
        progressBar = view.findViewById(R.id.list_progress)
        emptyView = view.findViewById(R.id.list_empty)
        connectionProblemView = view.findViewById<ConnectionProblemView>(R.id.list_connection_problem).apply {
            setOnClickListener { dialogClickListener?.invoke() }
        }
        refreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.list_refresh).apply {
            setOnRefreshListener { resetList() }
        }
        contentView = refreshLayout
        recyclerView = view.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(context)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val itemCount = manager.itemCount
                    if (!isLoadingPage && itemCount > 0 && manager.findLastVisibleItemPosition() >= itemCount - VISIBLE_THRESHOLD) {
                        onAttachPresenter()
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        if (forceRefresh) {
            forceRefresh = false
            loadContent()
        }
        onViewReady()
    }

    override fun onDestroyView() {
        recyclerView?.adapter = null
        recyclerView = null
        loadingView = null
        contentView = null
        emptyView = null
        progressBar = null
        refreshLayout = null
        connectionProblemView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        releaseAdapter()
        super.onDestroy()
    }

    protected fun attachAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView?.adapter = adapter
    }

    protected fun setDialogClickListener(listener: () -> Unit) {
        dialogClickListener = listener
    }

    /** A page is on its way: no further page is asked for until it has arrived or is cancelled. */
    protected fun loadPage(page: Int) {
        isLoadingPage = page > 0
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
