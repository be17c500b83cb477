/*
 * Shows the user's playlists in a RecyclerView that switches between a playlist adapter and a
 * search-results adapter, with PlaylistPresenter deciding what to display through the PlaylistView
 * callbacks. Text typed in the host activity's search field is pushed into a StateFlow that the
 * presenter reads through getSearchQueryFlow. Dragging a track row reorders it, while a raw touch
 * listener tracks whether the finger is over the delete button; on drop the drag callback asks the
 * presenter either to remove the item or to move it. Dependencies are built in onCreate,
 * presenters attach in onViewCreated and detach in onDestroyView, and the text watcher lives
 * between onResume and onPause. The host must call setTrackDownloadHelper before the search
 * adapter is first used.
 */
package app.playlist.ui

import app.tracks.AdvertisingAdapterDependencies
import analytics.AnalyticsScreen
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.ui.activity.MainActivity
import com.app.playlist_detail.presentation.view.PlaylistDetailActivity
import com.google.android.material.snackbar.Snackbar
import createplaylist.CreatePlaylistDialog
import app.cipher.TrackDatabase
import app.dialog3.DialogHost
import app.extensions.getApp
import app.extensions.logScreen as trackScreen
import free.solnoto.net.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.solnoto.core.model.Track
import playlist.ui.PlaylistAdapter
import app.playlist.picker.PlayerController as PlayerControllerPresenter
import app.playlist.picker.PlaylistPickerView
import app.playlist.picker.PlaylistPresenter
import app.playlist.picker.PlaylistView
import app.playlist.data.PlaylistRepository as PlaylistDataRepository
import app.playback.Analytics as PlaylistEventBus
import app.playback.ClickBinding as PlaylistInfo
import app.playback.PlaylistPlayedEvent
import app.playlist.model.Playlist
import app.playlists.presentation.PlaylistsPresenter
import app.cache.tracks.PlaylistRepository
import app.cache.tracks.PlaylistTracksRepositoryImpl
import playlistsearch.SearchResultsAdapter
import app.playlist.SqlPlaylistSource
import app.playlist4.SqlPlaylistRepository
import playlist.data.PlaylistTracksDataSource
import app.playlist.domain.GetPlaylistUseCase
import app.track.constraint.TrackConstraints
import app.dialog.DialogPresenter
import app.dialog.TrackDialogRouter
import tracklist.ContentListCallbacks
import app.logging3.Logger2
import app.logging3.StringUtils

class PlaylistContentFragment : Fragment(), PlaylistView, PlaylistPickerView {

    private var playlistList: RecyclerView? = null
    private var touchHelper: ItemTouchHelper? = null
    private var deleteButton: ImageView? = null
    private var searchView: AutoCompleteTextView? = null
    /**
     * Created once and reused, so onPause removes the same instance that onResume added.
     */
    private var searchWatcher: android.text.TextWatcher? = null
    lateinit var trackConstraintHelper: TrackConstraints
        private set
    private var disposable: DialogHost? = null
    private var adPlace: View? = null
    /**
     * Both are recorded only while the view is created; adHeight stays 0 unless the ad place is
     * visible at that moment.
     */
    private var listPaddingTop: Int = 0
    private var adHeight: Int = 0
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Written by the list's touch listener and read by the drag callback on drop, through
     * isOverDeleteZone.
     */
    var isOverDelete = false
    var playlistPresenter: PlaylistPresenter? = null
        private set
    private var searchPresenter: PlayerControllerPresenter? = null
    private var trackAdapter: DialogPresenter<Track>? = null
    /**
     * Starts empty; as a StateFlow it skips a value equal to the current one, so retyping
     * identical text emits nothing new.
     */
    private val searchQueryFlow = MutableStateFlow("")

    lateinit var viewModelFactory: AdvertisingAdapterDependencies
    lateinit var playlistRepository: PlaylistRepository
    lateinit var playlistTracksDataSource: PlaylistTracksDataSource

    /**
     * One listener shared by both adapters, so a click behaves the same in the playlist list and
     * in search results.
     */
    val playlistClickListener = PlaylistAdapter.OnTrackClickListener { playlist ->
        playlistPresenter?.onPlaylistClicked(playlist)
    }
    /**
     * Forwards playback requests to the search presenter; if setSearchPresenter was never called,
     * these calls do nothing.
     */
    val trackActionListener: ContentListCallbacks = object : ContentListCallbacks {
        override fun play(track: Track, withCounter: Boolean) {
            searchPresenter?.play(track, withCounter)
        }

        override fun playAt(track: Track, position: Int, withCounter: Boolean) {
            searchPresenter?.playAt(track, position, withCounter)
        }
    }
    private fun getPlaylistAdapter(): PlaylistAdapter = playlistAdapterLazy.value
    val isOverDeleteZone: Boolean get() = isOverDelete
    /**
     * Built on first access; its refresh callback asks the presenter to reload.
     */
    private val playlistAdapterLazy: Lazy<PlaylistAdapter> = lazy {
        PlaylistAdapter { playlistPresenter?.requestRefresh() }.apply {
            setTrackClickListener(playlistClickListener)
        }
    }
    private fun getSearchAdapter(): SearchResultsAdapter = searchAdapterLazy.value
    /**
     * Reads trackConstraintHelper at first access, so it throws if setTrackDownloadHelper has not
     * run yet.
     */
    private val searchAdapterLazy: Lazy<SearchResultsAdapter> = lazy {
        SearchResultsAdapter(playlistClickListener, trackConstraintHelper, trackActionListener) {
            playlistPresenter?.requestRefresh()
        }
    }

    override fun getSearchQueryFlow(): StateFlow<String> =
        searchQueryFlow.asStateFlow()

    /**
     * Visibility is switched on when the animation starts, so the button is visible while it
     * scales up to full size over 300 ms.
     */
    override fun showDeleteButton() {
        val button = deleteButton ?: return
        button.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(300L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    button.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Visibility becomes GONE only when the animation ends, so the shrink and fade stay visible
     * until then.
     */
    override fun hideDeleteButton() {
        val button = deleteButton ?: return
        button.animate().scaleX(0.0f).scaleY(0.0f).alpha(0.0f).setDuration(300L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    button.visibility = View.GONE
                }
            })
    }

    fun setSearchPresenter(searchPresenter: PlayerControllerPresenter?) {
        this.searchPresenter = searchPresenter
    }

    fun setTrackDownloadHelper(trackDownloadHelper: TrackConstraints) {
        trackConstraintHelper = trackDownloadHelper
    }

    /**
     * Holds the dragged holder and its data position for the length of one drag gesture, from
     * selection until the idle state.
     */
    private val dragCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {

        private var activeHolder: PlaylistAdapter.TrackViewHolder? = null
        private var activePosition: Int = 0

        override fun isLongPressDragEnabled(): Boolean {
            // Long-press dragging is enabled only while the search presenter reports it is not
            // playing; with no presenter, null == false is false, so dragging is off.
            return searchPresenter?.isPlaying() == false
        }

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return if (viewHolder.itemViewType == TYPE_TRACK) {
                // Only TYPE_TRACK rows get flags, and only drag flags, so swiping never happens
                // and onSwiped stays empty.
                makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN)
            } else {
                makeMovementFlags(0, 0)
            }
        }

        override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            if (source.itemViewType == TYPE_TRACK && target.itemViewType == TYPE_TRACK) {
                val adapter = getPlaylistAdapter()
                // Adapter positions are converted to data positions before moving; activePosition
                // is overwritten on each step, so it ends up holding the last source position, not
                // the start.
                activePosition = adapter.toDataPosition(source.bindingAdapterPosition)
                adapter.moveTrack(activePosition, adapter.toDataPosition(target.bindingAdapterPosition))
            }
            // Returns true even when a non-track row is involved and nothing moved.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)

            // Start of a drag: the presenter is told the track id, the row is highlighted and its
            // starting data position is recorded.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null && viewHolder.itemViewType == TYPE_TRACK) {
                val adapter = getPlaylistAdapter()
                activeHolder = viewHolder as? PlaylistAdapter.TrackViewHolder
                val trackViewHolder = activeHolder ?: return

                playlistPresenter?.onPlaylistUpdated(trackViewHolder.trackId)
                trackViewHolder.select()
                activePosition = adapter.toDataPosition(trackViewHolder.bindingAdapterPosition)
            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                // Drop: the presenter is notified before the active-holder check, so this runs
                // even when no track drag was in progress.
                playlistPresenter?.onEmptyStateAction()

                val oldHolder = activeHolder ?: return
                oldHolder.deselect()

                val adapter = getPlaylistAdapter()
                val position = oldHolder.bindingAdapterPosition

                // Dropped over the delete button: the item at the holder's current data position
                // is passed to the presenter for removal.
                if (isOverDeleteZone) {
                    if (position != RecyclerView.NO_POSITION) {
                        val dataPos = adapter.toDataPosition(position)
                        val track = adapter.tracks[dataPos]
                        playlistPresenter?.onRemovePlaylistClicked(track as Playlist, dataPos)
                    }
                } else {
                    // Example: dragging from 2 to 4 in steps 2→3 and 3→4 leaves activePosition at
                    // 3 while the holder sits at 4, so they differ and movePlaylist is called with
                    // 4; a drag with no steps keeps them equal and nothing is sent.
                    if (position != RecyclerView.NO_POSITION && activePosition != adapter.toDataPosition(position)) {
                        val dataPos = adapter.toDataPosition(position)
                        // Negative data positions are skipped.
                        if (dataPos >= 0) {
                            playlistPresenter?.movePlaylist(oldHolder.trackId, dataPos)
                        }
                    }
                }
                // Cleared so that a later idle state without a drag takes the early return above.
                activeHolder = null
            }
        }
    }

    private fun injectDependencies() {
        val app = requireContext().getApp()
        val context = requireContext()

        // Must run first, because playlistRepository and playlistTracksDataSource are read just
        // below.
        app.appComponent.fragmentInjectorFactory.create().injectPlaylistFragment(this)

        val trackRepository = SqlPlaylistRepository(
            context.contentResolver,
            TrackDatabase.getInstance(context),
            app.trackEventAnalyticsLogger
        )

        val getPlaylistUseCase = GetPlaylistUseCase(
            playlistRepository,
            PlaylistTracksRepositoryImpl(playlistTracksDataSource)
        )

        val dataSource = SqlPlaylistSource(
            TrackDatabase.getInstance(context),
            context.contentResolver
        )

        // Uses parentFragmentManager, which requires the fragment to be attached, as it is during
        // onCreate.
        trackAdapter = TrackDialogRouter(parentFragmentManager)

        val playlistRepo = PlaylistDataRepository(
            trackRepository,
            dataSource,
            app.appComponent.playlistStorage
        )

        playlistPresenter = PlaylistsPresenter(
            playlistRepo,
            app.appComponent.cacheStore,
            app.analytics,
            getPlaylistUseCase
        )

        disposable = app.appComponent.dialogHost
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the presenter exists by the time it is attached and asked
        // to load.
        injectDependencies()
        trackScreen(AnalyticsScreen.PLAYLISTS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_playlists, container, false)
        playlistList = view.findViewById<View>(R.id.list) as RecyclerView
        // The delete button starts hidden and only appears through showDeleteButton.
        deleteButton = (view.findViewById<ImageView>(R.id.button_delete_playlist))!!.apply {
            visibility = View.GONE
        }

        setupRecyclerView()

        activity?.let { act ->
            searchView = (act as MainActivity).atvSearch
            adPlace = act.findViewById<View>(R.id.adPlace)?.apply {
                // Height is read before this layout pass, so it reflects the ad place's current
                // measured size, which is 0 if it has not been laid out.
                if (visibility == View.VISIBLE) adHeight = height
            }
        }

        // Listens on the same child fragment manager that showCreatePlaylistDialog uses to show
        // the dialog.
        childFragmentManager.setFragmentResultListener(
            "CreatePlaylist",
            this
        ) { _, bundle ->
            onCreatePlaylistResult(bundle)
        }

        return view
    }

    fun onCreatePlaylistResult(bundle: Bundle) {
        // A missing "isCreated" key reads as false, so nothing reloads.
        if (bundle.getBoolean("isCreated")) {
            searchPresenter?.attachView(this)
            playlistPresenter?.loadPlaylists()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(requireContext())
        touchHelper = ItemTouchHelper(dragCallback).apply { attachToRecyclerView(playlistList) }
        playlistList?.apply {
            listPaddingTop = paddingTop
            // Inside apply, a bare layoutManager would mean the RecyclerView's own property, so
            // the fragment's field is named explicitly.
            layoutManager = this@PlaylistContentFragment.layoutManager

            setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                    when {
                        isEnteringDeleteZone(event) -> {
                            isOverDelete = true
                            animateDeleteButtonGrow()
                        }
                        isLeavingDeleteZone(event) -> {
                            isOverDelete = false
                            resetDeleteButton()
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so scrolling and ItemTouchHelper
                // still receive it; only ACTION_MOVE is examined.
                false
            }
        }
    }

    fun isEnteringDeleteZone(event: MotionEvent): Boolean {
        val button = deleteButton ?: return false
        // True only on the transition into the zone: the button must be shown and the flag not yet
        // set, so the grow animation and vibration fire once per entry.
        return button.isShown && !isOverDelete && isInTouchZone(event.x, event.y, button)
    }

    fun isLeavingDeleteZone(event: MotionEvent): Boolean {
        // A null button counts as outside, so the flag is cleared.
        return isOverDelete && !isInTouchZone(event.x, event.y, deleteButton)
    }

    // The view bounds are widened by touchMargin on every side.
    private fun isInTouchZone(x: Float, y: Float, view: View?): Boolean {
        if (view == null) return false
        // Example: with touchMargin of 30 and a button spanning left 100 to right 148, every x
        // from 70 to 178 passes, both ends included.
        return isInRange(x, (view.left - touchMargin).toFloat(), (view.right + touchMargin).toFloat()) &&
            isInRange(y, (view.top - touchMargin).toFloat(), (view.bottom + touchMargin).toFloat())
    }

    private fun isInRange(number: Float, start: Float, end: Float): Boolean {
        // An inverted range matches nothing.
        if (start > end) return false
        return start <= number && number <= end
    }

    fun animateDeleteButtonGrow() {
        deleteButton?.let { button ->
            button.animate().scaleX(1.3f).start()
            button.animate().scaleY(1.3f).start()
        }
        // Vibrates through StringUtils with the argument 10, each time the zone is entered.
        context?.let { StringUtils.vibrate(it, 10) }
    }

    /**
     * Returns the button to normal size when the finger leaves the zone; it does not change
     * visibility.
     */
    fun resetDeleteButton() {
        deleteButton?.let { button ->
            button.animate().scaleX(1.0f).start()
            button.animate().scaleY(1.0f).start()
        }
    }

    private fun subscribeSearchQuery() {
        if (searchWatcher == null) {
            searchWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(searchQuery: CharSequence?, start: Int, before: Int, count: Int) {
                    searchQueryFlow.value = searchQuery?.toString() ?: ""
                }
            }
        }
        // The current field text is published first, so the flow matches the field even if the
        // text changed while the watcher was removed.
        searchQueryFlow.value = searchView?.text?.toString() ?: ""
        searchView?.addTextChangedListener(searchWatcher)
    }

    private fun removeSearchWatcher() {
        searchView?.removeTextChangedListener(searchWatcher)
    }

    override fun onDestroyView() {
        // Detaches before super so the presenter stops using this view before it is torn down.
        playlistPresenter?.detachView()
        searchPresenter?.reset()
        super.onDestroyView()
    }

    override fun onPause() {
        removeSearchWatcher()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The event carries -1L as its value.
        PlaylistEventBus.send(PlaylistPlayedEvent(-1L))
        searchPresenter?.stop()
        // With a non-blank query nothing is reloaded here; the existing text is republished
        // through subscribeSearchQuery instead.
        if (searchView?.text.isNullOrBlank()) playlistPresenter?.loadPlaylists()
        subscribeSearchQuery()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaches and loads before super; the search presenter is attached here too, and again
        // after a playlist is created.
        playlistPresenter?.attachView(this)
        playlistPresenter?.loadPlaylists()
        searchPresenter?.attachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showUndoMessage(playlist: PlaylistInfo, playlistTracks: List<Track>) {
        Logger2.info(TAG, "showUndoMessage ${playlist.name}")
        Snackbar.make(requireView(), getString(R.string.playlist_remove_snackbar_text, playlist.name),
            Snackbar.LENGTH_LONG)
            .setAction(R.string.playlist_remove_snackbar_action) { _ ->
                Logger2.info(TAG, "decline tmp removing ${playlist.name}")
                // The snackbar action sends the playlist and its captured tracks back to the
                // presenter's removePlaylist.
                playlistPresenter?.removePlaylist(playlist, playlistTracks)
            }
            .show()
    }

    override fun removePlaylistAt(position: Int) {
        Logger2.info(TAG, "remove playlist $position")
        // The position is passed to the adapter as given, without conversion.
        getPlaylistAdapter().removeTrack(position)
    }

    override fun openPlaylist(playlist: Playlist) {
        PlaylistDetailActivity.start(requireContext(), playlist)
        // Zero resources turn off the activity transition animation.
        requireActivity().overridePendingTransition(0, 0)
    }

    override fun showSearchResults(playlists: List<Playlist>) {
        playlistList?.apply {
            // The adapter is reassigned only when it differs from the current one, so repeated
            // results keep the same adapter.
            if (adapter != getSearchAdapter()) adapter = getSearchAdapter()
            val combined = ArrayList<Any>()
            // Flattens the results: playlists A with t1 and t2, then an empty B, become [A, t1,
            // t2, B], each playlist followed by its own tracks.
            playlists.forEach { playlist ->
                combined.add(playlist)
                combined.addAll(playlist.tracks)
            }
            getSearchAdapter().submitList(combined)
        }
    }

    override fun showPlaylists(playlists: List<Playlist>) {
        playlistList?.apply {
            if (adapter != getPlaylistAdapter()) adapter = getPlaylistAdapter()
            // Data is passed through updateTracks, even though these are playlists.
            getPlaylistAdapter().updateTracks(playlists)
        }
    }

    override fun setSearchQuery(searchQuery: String) {
        // Builds a single header with the query in bold followed by the not-found text, replacing
        // any earlier results.
        val title = resources.getString(R.string.pl_search_cursor_header_not_found)
        val htmlText = "<b>$searchQuery</b> $title"
        getSearchAdapter().submitList(listOf(SearchResultsAdapter.Header(htmlText)))
        playlistList?.adapter = getSearchAdapter()
    }

    override fun showCreatePlaylistDialog() {
        CreatePlaylistDialog().show(childFragmentManager, TAG)
    }

    /**
     * Dismissing only brings the playlist adapter back if search results were showing; the data is
     * not reloaded.
     */
    override fun dismissDialog() {
        playlistList?.apply {
            if (adapter != getPlaylistAdapter()) adapter = getPlaylistAdapter()
        }
    }

    companion object {
        const val TAG = "PlaylistContentFragment"
        /**
         * Compared with itemViewType; only rows of this type can be dragged or moved.
         */
        private const val TYPE_TRACK = 1

        /**
         * Converted from dp to pixels once, when the companion is first used.
         */
        private val touchMargin = StringUtils.dpToPx(20)
    }
}
