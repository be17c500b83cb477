/*
 * Shows a paged feed in a RecyclerView with swipe-to-refresh, a scroll-to-top button and an error
 * view, and serves as the view that a PlaylistTracksPresenter drives. Dependencies are injected in
 * onAttach, and the views and adapter are built in onCreateView. The presenter is attached in
 * onResume and detached in onPause, so its callbacks reach the fragment only between those two
 * points. Scroll events flow to the presenter, which answers through the overridden view methods
 * that switch the progress bar, list, error states and buttons. Click handling lives in static
 * companion functions that take the fragment, and the lambdas set on views and the adapter forward
 * to them.
 */
package app.news.ui

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.AnalyticsScreen
import analytics2.EventLogger
import app.bridge.CacheStore
import app.di2.AppComponentProvider as IApplicationComponentProvider
import app.extensions.getApp
import app.extensions.logScreen
import app.di3.ComponentFactory2
import app.feed.model.FeedElementPaginationList
import app.feed.presentation.PlaylistTracksPresenter
import app.feed.presentation.PlaylistTracksView
import app.logging3.SpacingItemDecoration
import app.logging3.StringUtils
import app.playback.MusicServiceConnection
import app.track.DownloadTrackClickHandler
import app.track.constraint.TrackConstraints
import app.trackmenu.TrackMenu
import com.app.ui.activity.MainActivity
import com.app.feed.ui.FeedErrorsView
import com.app.technicalsupport.presentation.TechSupportActivity
import free.solnoto.net.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import sections.HomeSection
import sections.MainSection

class FeedFragment : Fragment(), PlaylistTracksView {

    /**
     * The injected fields are filled by injectDependencies during onAttach; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var trackConstraintHelper: TrackConstraints

    @Inject
    lateinit var cacheStore: CacheStore

    @Inject
    lateinit var presenter: PlaylistTracksPresenter

    @Inject
    lateinit var musicServiceConnection: MusicServiceConnection

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var clickDownloadTrackUseCase: DownloadTrackClickHandler

    /**
     * The view fields are bound in onCreateView, so the presenter callbacks that touch them need
     * the view to exist first.
     */
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var progressBar: ProgressBar
    private lateinit var buttonUp: Button
    private lateinit var buttonToNewFeedElements: Button
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorView: FeedErrorsView
    private lateinit var adapter: FeedAdapter
    /**
     * These two flags record which scale animation of buttonUp is running. showProgress and
     * hideError use them to tell a button in motion from one at rest, so they do not restart a run
     * in the same direction.
     */
    private var animatingIn = false
    private var animatingOut = false

    /**
     * The swipe listener reaches this method through resetFeedFromAdapter. onNewElementsClick
     * repeats the same three steps after first scrolling to the top.
     */
    private fun resetFeed() {
        presenter.onRefresh()
        adapter.clear()
        buttonToNewFeedElements.visibility = View.INVISIBLE
    }

    private fun openSectionById(sectionId: Int) {
        val intent: Intent = MainActivity.intentFactory.createPlaylistSectionIntent(requireActivity(), sectionId)
        // Assigning flags replaces any flags the factory set, leaving only
        // FLAG_ACTIVITY_CLEAR_TOP.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    private fun openSection(mainSection: HomeSection) {
        val intent: Intent = MainActivity.intentFactory.createHomeSectionIntent(requireActivity(), mainSection)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    private fun initButtons(view: View) {
        buttonToNewFeedElements = view.findViewById(R.id.goToNewFeedElementsButton)
        buttonUp = view.findViewById(R.id.goToTopButton)
        // Both listeners forward to the companion handlers, passing this fragment explicitly.
        buttonUp.setOnClickListener { onScrollUpClick(this, it) }
        buttonToNewFeedElements.setOnClickListener { onNewElementsClick(this, it) }
    }

    private fun animateButtonUp(show: Boolean) {
        // For show=true, start is 0 and end is 1, so the button grows from nothing to full size.
        // For show=false it shrinks from 1 to 0. The 0.5 pivots are relative to the button, so it
        // scales about its centre.
        val start = if (show) 0.0f else 1.0f
        val end = 1 - start
        val anim: Animation = ScaleAnimation(
            start,
            end,
            start,
            end,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        anim.duration = 300
        anim.interpolator = DecelerateInterpolator()
        // fillAfter holds the final scale until onAnimationEnd clears the animation and sets the
        // matching visibility.
        anim.fillAfter = true
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Both flags are set at the start, so a run in one direction marks the other
                // direction as not animating.
                animatingIn = show
                animatingOut = !show
            }

            override fun onAnimationEnd(animation: Animation) {
                // Each run clears only its own direction's flag before settling the button as
                // VISIBLE or INVISIBLE.
                if (show) animatingIn = false else animatingOut = false
                buttonUp.clearAnimation()
                if (!show) {
                    buttonUp.setVisibility(View.INVISIBLE)
                } else {
                    buttonUp.setVisibility(View.VISIBLE)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        buttonUp.startAnimation(anim)
    }

    private fun injectDependencies(context: Context) {
        // The cast throws ClassCastException if the application does not implement the provider.
        val appComponent = (context.applicationContext as IApplicationComponentProvider).appComponent
        ComponentFactory2
            .factory()
            .create(appComponent)
            .inject(this)
    }

    override fun showError() {
        errorView.showServiceUnavailable()
    }

    /**
     * Any error view is hidden before the new list is submitted, and the presenter is then told
     * through onRetry.
     */
    override fun showTracks(paginationList: FeedElementPaginationList) {
        errorView.hide()
        adapter.submitList(paginationList)
        presenter.onRetry()
    }

    /**
     * Example: if the button is INVISIBLE and idle, it animates in. If it is shrinking
     * (animatingOut), it reverses into a show. If it is already growing, nothing happens.
     */
    override fun showProgress() {
        if (!animatingIn) {
            if (buttonUp.getVisibility() == View.INVISIBLE || animatingOut) {
                animateButtonUp(true)
            }
        }
    }

    override fun hideProgress() {
        // This shows the feature-section-closed state, whose two actions route to onObreLioClick
        // and onPopularClick.
        errorView.showFeatureSectionClosed(
            { onObreLioClick(this, it) },
            { onPopularClick(this, it) }
        )
    }

    override fun showRetryButton() {
        buttonToNewFeedElements.setVisibility(View.VISIBLE)
    }

    override fun showEmptyState() {
        // In this state, the error view's action opens technical support.
        errorView.showUnknownError { openTechSupport(this, it) }
    }

    override fun hideEmptyState() {
        // In this state, the action opens the section with id 0 through onMainSectionClick.
        errorView.showOfflineState { onMainSectionClick(this, it) }
    }

    override fun hideError() {
        // This mirrors showProgress: a VISIBLE button, or one still growing, animates out, while a
        // button already shrinking is left alone.
        if (!animatingOut) {
            if (buttonUp.getVisibility() == View.VISIBLE || animatingIn) {
                animateButtonUp(false)
            }
        }
    }

    override fun hideRetryButton() {
        // This stops the swipe spinner and swaps the list for the full-screen progress bar.
        swipeRefreshLayout.isRefreshing = false
        errorView.hide()
        progressBar.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    override fun hideLoadMore() {
        // This is the reverse of hideRetryButton: the spinner stops, the progress bar goes and the
        // list returns.
        swipeRefreshLayout.isRefreshing = false
        progressBar.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach and before onCreate and onCreateView, which read the
        // injected fields.
        injectDependencies(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen is logged once per fragment creation, not on every view recreation or resume.
        logScreen(AnalyticsScreen.FEED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_feed, container, false)
        this.progressBar = view.findViewById(R.id.feedPbLoading)
        this.recyclerView = view.findViewById(R.id.feedRecyclerView)
        this.errorView = view.findViewById(R.id.feedErrorsView)
        this.initButtons(view)
        // The adapter's musicServiceConnection comes straight from the app component, not from the
        // injected field of the same name.
        adapter = FeedAdapter(
            musicServiceConnection = requireContext().getApp().appComponent.musicServiceConnection,
            viewLifecycleOwner = viewLifecycleOwner,
            trackMenu = TrackMenu(requireContext()),
            trackConstraintHelper = trackConstraintHelper,
            clickDownloadTrackUseCase = clickDownloadTrackUseCase,
            feedElementTrackClickListener = { event -> onTrackClick(this, event) },
            positionListener = { position -> scrollToPosition(this, position) },
        )
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                StringUtils.dpToPx(18)
            )
        )
        // Every scroll delta is passed to the presenter, which decides from it when to call back.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                presenter.onScrolled(recyclerView, dx, dy)
            }
        })
        // This reads the theme's swipeRefreshColor; getResourceId falls back to android black when
        // the attribute is unset.
        val attributes: TypedArray = requireActivity().obtainStyledAttributes(
            intArrayOf(R.attr.swipeRefreshColor)
        )
        val swipeRefreshColor =
            intArrayOf(
                attributes.getResourceId(0, android.R.color.black)
            )
        // The TypedArray is recycled only after its value has been copied into swipeRefreshColor.
        attributes.recycle()
        this.swipeRefreshLayout = view.findViewById(R.id.swipeRefreshContainer)
        // The spread operator passes the one-element array as the vararg colour list.
        swipeRefreshLayout.setColorSchemeResources(*swipeRefreshColor)
        swipeRefreshLayout.setOnRefreshListener { resetFeedFromAdapter(this) }
        return view
    }

    override fun onPause() {
        super.onPause()
        // Once detached in onPause, the presenter has no view to call until onResume attaches it
        // again.
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reloads the feed every time the fragment reaches the resumed state
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view lifecycle drops below RESUMED, and the outer
            // coroutine ends with the view lifecycle.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                presenter.reload()
            }
        }
    }

    /**
     * The companion functions take the fragment as a parameter and reach its private members, so
     * the lambdas can call them without capturing the handlers themselves.
     */
    companion object {

        @JvmStatic
        fun onTrackClick(fragment: FeedFragment, event: FeedElementTrackClickData) {
            // The presenter receives the track's realTrackPosition carried in the event.
            fragment.presenter.onTrackClicked(event.track, event.realTrackPosition)
        }

        @JvmStatic
        fun scrollToPosition(fragment: FeedFragment, position: Int) {
            fragment.recyclerView.scrollToPosition(position)
        }

        @JvmStatic
        fun resetFeedFromAdapter(fragment: FeedFragment) = fragment.resetFeed()

        // region click listeners
        @JvmStatic
        fun onScrollUpClick(fragment: FeedFragment, view: View?) {
            // The button is hidden and the list jumps to the top without a smooth scroll.
            fragment.animateButtonUp(false)
            fragment.recyclerView.scrollToPosition(0)
        }

        @JvmStatic
        fun onNewElementsClick(fragment: FeedFragment, view: View?) {
            // Scrolling comes first, then the same refresh, clear and hide steps that resetFeed
            // performs.
            fragment.recyclerView.scrollToPosition(0)
            fragment.presenter.onRefresh()
            fragment.adapter.clear()
            fragment.buttonToNewFeedElements.visibility = View.INVISIBLE
        }

        @JvmStatic
        fun onMainSectionClick(fragment: FeedFragment, view: View?) {
            fragment.openSectionById(0)
        }

        @JvmStatic
        fun onObreLioClick(fragment: FeedFragment, view: View?) {
            fragment.openSection(MainSection.SECTION_OBRELIO_LIST)
        }

        @JvmStatic
        fun onPopularClick(fragment: FeedFragment, view: View?) {
            fragment.openSection(MainSection.SECTION_POPULAR)
        }

        /**
         * This starts TechSupportActivity with a plain intent, without the CLEAR_TOP flag that the
         * section openers set.
         */
        @JvmStatic
        fun openTechSupport(fragment: FeedFragment, view: View?) = fragment.startActivity(
            Intent(fragment.requireContext(), TechSupportActivity::class.java)
        )

    }
    // endregion click listeners

}
