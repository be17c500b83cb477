/*
 * Base list fragment that shows paged tracks through a TrackSectionAdapter and hands list events
 * to a presenter of type Presenter. onViewCreated builds the adapter and then the presenter.
 * onResume attaches the presenter and subscribes to the media root, and onPause undoes both, so
 * the presenter only sees the view while it is resumed. Loaded pages return through showTracks and
 * setHasMoreItems, and track taps from the adapter go back to the presenter.
 */
package app.content

import app.network.AdvertisingProvider
import android.os.Bundle
import android.view.View
import com.app.ui.fragments.SolnotoListFragment
import app.ui.TrackCombinedListener
import net.solnoto.core.model.Track
import app.tracks.TrackSectionAdapter
import app.logging3.StringUtils

abstract class BaseContentListFragment<V : ListView, Presenter : ListPresenter<V>> :
    SolnotoListFragment(), ListView {

  @JvmField
  protected var adapter: TrackSectionAdapter? = null

  private var presenter: Presenter? = null

  /**
   * Routes adapter taps to the presenter: a plain track tap starts a download, and a positional
   * tap toggles play or pause with withCounter dropped.
   */
  private val trackListener = object : TrackCombinedListener {
    override fun onTrack(track: Track, withCounter: Boolean) {
      getPresenter()?.downloadTrack(track, withCounter)
    }

    override fun onTrackAtPosition(track: Track, position: Int, withCounter: Boolean) {
      getPresenter()?.onTrackPlayPauseClicked(track, position)
    }
  }

  private fun showContent() {
    loadingView?.visibility = View.GONE
    contentView?.visibility = View.VISIBLE
    emptyView?.visibility = View.GONE
  }

  abstract fun getDependencies() : ContentListDependencies

  abstract fun prepareContent()

  abstract fun createPresenter(): Presenter

  override fun getDataSource(): AdvertisingProvider? = adapter

  override val solnotoListDependencies: ListDependencies
      get() = getDependencies().solnotoListDependencies

  override fun onAttachPresenter() {
    getPresenter()?.loadNextPage()
  }

  /**
   * When no further page exists and the list holds nothing, the empty state comes from
   * refreshIfOnline rather than leaving a blank list.
   */
  override fun setHasMoreItems(hasMoreItems: Boolean) {
    hideRefreshing()
    hideEmptyMessage()
    if (hasMoreItems) {
      showContent()
    } else {
      if(isItemListEmpty()) {
        refreshIfOnline()
      }
    }
  }

  override fun notifyDataChanged() {
    adapter?.notifyDataSetChanged()
  }

  /**
   * Cancels the running load first so a stale page cannot land in the cleared adapter before the
   * reload.
   */
  override fun resetList() {
    cancelLoading()
    adapter?.clear()
    getPresenter()?.reload()
  }

  override fun releaseAdapter() {
    cancelLoading()
    adapter = null
  }

  override fun onDestroyView() {
    adapter = null
    super.onDestroyView()
  }

  override fun onPause() {
    super.onPause()
    unsubscribeMediaRoot()
    getPresenter()?.detach()
  }

  override fun onResume() {
    subscribeMediaRoot()
    // Subclasses must implement V or this unchecked cast fails later inside the presenter.
    @Suppress("UNCHECKED_CAST")
    getPresenter()?.attach(this as V)
    super.onResume()
  }

  override fun onViewReady() {
    prepareContent()
    // Reloads only when the adapter has no data, so a recreated view that kept its items does not
    // fetch again.
    if (isAdapterEmpty()) {
      getPresenter()?.reload()
    }
  }

  override fun showPage(page: Int) {
    loadPage(page)
    hideProgressBar()
  }

  override fun highlightCurrentTrack() {
    try {
      val metadata = mediaBrowser.metadata.value
      val currentlyPlayingDescriptor = metadata?.description
      val currentlyPlayingMediaId = currentlyPlayingDescriptor?.mediaId
      if (currentlyPlayingMediaId != null && activity != null) {
        // Scrolls to every item whose version matches the playing media id
        adapter?.items?.forEachIndexed { index, it ->
          val item: Track = it as Track
          // The media id is parsed as a Long; a non-numeric id throws and ends up logged by the
          // catch below.
          if (currentlyPlayingMediaId.toLong() == item.version) {
            scrollToItem(index)
          }
        }
      }
    } catch (e: Exception) {
      logger.logThrowable(this, e)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setDialogClickListener { resetList() }
    // The adapter is created and stored before the presenter, so the presenter's first calls find
    // an adapter in place.
    val newAdapter = TrackSectionAdapter(trackListener, getDependencies().trackArrayAdapterDependencies)
    attachAdapter(newAdapter)
    adapter = newAdapter
    setPresenter(createPresenter())
  }

  /**
   * With no adapter, null == 0 is false, so a released adapter never counts as empty.
   */
  fun isItemListEmpty() : Boolean = adapter?.itemCount == 0


  open fun refreshIfOnline() {
    if (StringUtils.isConnected(context)) {
      showLoading()
      loadContent()
    } else {
      showNoConnection()
    }
  }

  fun isAdapterEmpty() : Boolean = adapter?.getDataCount() == 0


  override fun showTracks(tracks: List<Track>) {
    adapter?.addAllItems(tracks)
  }

  private fun subscribeMediaRoot() {
    mediaBrowser.subscribe("media_root_id", mediaRootId)
  }

  private fun unsubscribeMediaRoot() {
    mediaBrowser.unsubscribe("media_root_id", mediaRootId)
  }


  override fun getAdapter(): TrackSectionAdapter? = adapter

  fun getTrackAdapter(): TrackSectionAdapter? = adapter

  open fun getPresenter(): Presenter? = presenter

  open fun setPresenter(presenter: Presenter?) {
    this.presenter = presenter
  }
}
