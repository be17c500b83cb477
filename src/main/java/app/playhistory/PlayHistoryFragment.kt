/*
 * Play-history list screen with a search box. Text changes are debounced into presenter searches,
 * and the screen then shows tracks, a not-found message, or an empty state that links to the
 * popular section. Dependencies are injected in onAttach through the application's component, so
 * presenter and baseContentListDependencies must be set before createPresenter or getDependencies
 * run. The last query is kept in searchText, which decides whether refresh and setHasMoreItems
 * treat the list as a search result.
 */
package app.playhistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.content.BaseContentListFragment
import app.content.ContentListDependencies
import app.content.ExtendedListView
import app.content.SearchPresenter
import app.extensions.logScreen as trackScreen
import app.playback.Analytics
import app.playback.EdgeAnchor
import analytics.AnalyticsScreen
import com.app.ui.activity.MainActivity
import app.di2.AppComponentProvider as IApplicationComponentProvider
import com.app.ui.fragments.SolnotoListFragment
import free.solnoto.net.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.solnoto.core.model.Track
import sections.MainSection
import track.cache.TrackCache

class PlayHistoryFragment : BaseContentListFragment<ExtendedListView, SearchPresenter>(),
  ExtendedListView {

  /**
   * Both fields are assigned by injectDependencies, and reading either one before onAttach throws
   * UninitializedPropertyAccessException.
   */
  lateinit var presenter: SearchPresenter
  lateinit var baseContentListDependencies: ContentListDependencies

  private var searchText: String? = null

  /**
   * If the application object does not implement the component provider, the cast fails with
   * ClassCastException.
   */
  private fun injectDependencies(context: Context) {
    (context.applicationContext as IApplicationComponentProvider)
      .appComponent
      .fragmentInjectorFactory
      .create()
      .injectPlayHistoryFragment(this)
  }

  /**
   * A null view is ignored. Collection runs only while the fragment is resumed and restarts on
   * each resume.
   */
  fun setFilterTextView(autoCompleteTextView: AutoCompleteTextView?) {
    autoCompleteTextView?.let { autoCompleteTextView ->
      this.lifecycleScope.launch {
        this@PlayHistoryFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
          // collectLatest cancels the block still running for the previous text, including its
          // pending delay. For example, if a and then b are typed within 750 ms, only one search
          // runs, for ab, 750 ms after the b.
          PushTokenApi.textChanges(autoCompleteTextView).collectLatest { charSequence ->
            // Wait for the user to stop typing before filtering
            if (!charSequence.isNullOrEmpty()) {
              delay(750)
            }
            // Null or empty text skips the wait and searches at once. searchText is updated before
            // the search, so hasSearchText and refresh see the new query.
            searchText = charSequence?.toString()
            getPresenter()?.search(searchText)
          }
        }
      }
    }
  }


  fun resetSearch() {
    clearAdapter()
    showEmptyState()
  }

  override fun getDependencies(): ContentListDependencies = baseContentListDependencies


  override fun prepareContent() {
    Analytics.setCurrentPlace(EdgeAnchor.FOR_UNDEFINED)
  }

  private fun hasSearchText(): Boolean {
    return !searchText.isNullOrEmpty()
  }

  /**
   * With a query this shows the not-found message through refresh; without one, meaning null or
   * empty, it shows the empty state with its link.
   */
  override fun refreshIfOnline() {
    if (hasSearchText()) {
      refresh()
    } else {
      showEmptyState()
    }
  }

  /**
   * This only hides loading and, when searchText is not null, shows result_not_found formatted
   * with the query; it does not reload any data.
   */
  override fun refresh() {
    hideLoading()
    searchText?.let {
      showMessage(R.string.result_not_found, it)
    }
  }

  /**
   * An empty list after a non-empty query stops the spinner and may highlight the current track,
   * and then the base class records the flag.
   */
  override fun setHasMoreItems(hasMoreItems: Boolean) {
    if (isItemListEmpty() && hasSearchText()) {
      hideLoading()
      maybeShowHint()
    }
    super.setHasMoreItems(hasMoreItems)
  }

  /**
   * This returns the injected instance, so onAttach must have run before the base class asks for a
   * presenter.
   */
  override fun createPresenter(): SearchPresenter {
    return presenter
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    injectDependencies(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    trackScreen(this, AnalyticsScreen.PLAY_HISTORY)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    val view: View? = super.onCreateView(inflater, container, savedInstanceState)
    getRecyclerView()?.itemAnimator = null
    return view
  }

  override fun onDataInvalidated() {
    super.onDataInvalidated()
    resetList()
  }

  override fun onListChanged() {
    super.onListChanged()
    resetList()
  }

  /**
   * The static request is cleared only after a highlight, so a request made while this fragment is
   * not visible stays pending.
   */
  private fun maybeShowHint() {
    if (isVisible && SolnotoListFragment.isHighlightRequested) {
      highlightCurrentTrack()
      SolnotoListFragment.isHighlightRequested = false
    }
  }


  fun startPopularSection() {
    requireContext().startActivity(
      MainActivity.intentFactory.createHomeSectionIntent(
        requireContext(),
        MainSection.SECTION_POPULAR
      )
    )
  }

  fun clearAdapter() {
    getTrackAdapter()?.clear()
  }

  override fun showTracks(tracks: List<Track>) {
    getTrackAdapter()?.replaceItems(tracks)
  }

  override fun onTrackDelete(trackId: Long) {
    // The launch with Dispatchers.Main is dispatched rather than run inline, so
    // super.onTrackDelete below runs before the cache lookup and any adapter removal.
    this.lifecycleScope.launch(Dispatchers.Main) {
      val trackFromCache = TrackCache.getInstance().findById(trackId)
      if (trackFromCache != null) {
        // A cached track whose source equals SOURCE_HISTORY stays in the adapter, a track with any
        // other source is removed, and a track missing from the cache is left alone.
        if (trackFromCache.source != SOURCE_HISTORY) {
          getTrackAdapter()?.removeItem(trackFromCache)
        }
      }
    }
    super.onTrackDelete(trackId)
  }

  override fun onContentReset() {
    super.onContentReset()
    showLoading()
  }

  fun showEmptyState() {
    showEmptyView(
      R.string.listen_tracks_not_found, R.drawable.empty_listen_history, R.string.go_to_main
    ) { startPopularSection() }
  }


  companion object {
    const val SOURCE_HISTORY = 1
  }
}
