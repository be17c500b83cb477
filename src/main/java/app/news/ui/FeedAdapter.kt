/*
 * Shows a paginated feed of music sets, posts and news in a RecyclerView, with a loading or retry
 * row at the end. submitList copies the list's loaded items into the items buffer, wraps each one
 * as Data and hands them to an AsyncListDiffer, then keeps collecting later snapshots in
 * submitJob. Binding a row within three of the end calls loadMore, which runs in loadMoreJob,
 * shows LoadingItem and swaps in ErrorItem if the page result has no data. Track clicks in any row
 * become an index over all tracks in items, so the listener sees one flat track order for the
 * whole feed.
 */
package app.news.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.click.BaseItemComparator
import app.click.ClickActions
import app.click.Data
import app.click.ErrorItem
import app.click.FooterViewHolder
import app.click.ItemViewType
import app.click.ListItem
import app.click.LoadingItem
import app.common.ContextScope
import app.feed.model.FeedElement
import app.feed.model.FeedElementPaginationList
import app.feed.model.MusicSetModel
import app.feed.model.News
import app.feed.model.Post as PostWithTracks
import app.fp.typeclass.Eq
import app.model.TrackProvider
import app.playback.MusicServiceConnection
import app.track.DownloadTrackClickHandler
import app.track.constraint.TrackConstraints
import app.trackmenu.TrackMenu
import ct.p0_2
import free.solnoto.net.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import net.solnoto.core.model.Track

class FeedAdapter(
    private val musicServiceConnection: MusicServiceConnection,
    private val viewLifecycleOwner: LifecycleOwner,
    private val trackMenu: TrackMenu,
    private val trackConstraintHelper: TrackConstraints,
    private val clickDownloadTrackUseCase: DownloadTrackClickHandler,
    val feedElementTrackClickListener: (FeedElementTrackClickData) -> Unit,
    private val positionListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CoroutineScope {

    /**
     * Read at each call, so it can refer to scope even though scope is declared below; every
     * launch in this class runs in that context.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val scope = ContextScope(p0_2.b())

    /**
     * Source of pages; null before submitList and after clear, which makes hasMore false and
     * loadMore return early.
     */
    private var feedList: FeedElementPaginationList? = null
    /**
     * Holds what the RecyclerView shows: Data rows plus at most one trailing LoadingItem or
     * ErrorItem, and item count and view types are read from it.
     */
    private val differ: AsyncListDiffer<ListItem<FeedElement>> = AsyncListDiffer(this, FeedDiffCallback())

    /**
     * Collects later snapshots from the current list; it is cancelled and replaced on each
     * submitList and cancelled on clear.
     */
    private var submitJob: Job? = null
    private var loadMoreJob: Job? = null

    /**
     * Last snapshot of feed elements, without footers; getFeedTracks reads this, not the differ's
     * list, to number tracks.
     */
    private val items: MutableList<FeedElement> = mutableListOf()

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so the compiler requires these branches to cover every
        // ListItem.
        return when (differ.currentList[position]) {
            is Data -> {
                @Suppress("UNCHECKED_CAST")
                val element = (differ.currentList[position] as Data<FeedElement>).value.elementPresentation
                // A Data element whose presentation is none of the three known types gets the
                // Error view type and is shown with the retry holder.
                when (element) {
                    is MusicSetModel -> ItemViewType.DataMusicSet.viewType
                    is PostWithTracks -> ItemViewType.DataPost.viewType
                    is News -> ItemViewType.DataNews.viewType
                    else -> ItemViewType.Error.viewType
                }
            }
            ErrorItem -> ItemViewType.Error.viewType
            LoadingItem -> ItemViewType.Loading.viewType
        }
    }

    fun submitList(list: FeedElementPaginationList) {
        feedList = list
        // Shows what is already loaded at once, before the collector below emits anything.
        setItems(list.getLoadedItems())

        // Cancelling first means only one list's snapshots reach setItems.
        submitJob?.cancel()
        submitJob = launch(coroutineContext) {
            list.observeLoadedItems().collect { items ->
                setItems(items)
            }
        }
    }

    private fun setItems(items: List<FeedElement>) {
        // Replacing the whole buffer and submitting only Data items also drops any loading or
        // error footer.
        this.items.clear()
        this.items.addAll(items)
        differ.submitList(this.items.map { Data(it) })
    }

    // Replaces any footer with the given loading or error item, keeping the data items
    private fun updateLoadState(element: ListItem<FeedElement>) {
        // Data is ignored. Example: current rows [D1, D2, LoadingItem] with ErrorItem become [D1,
        // D2, ErrorItem]; the old footer is filtered out so only one remains.
        if (element !is Data) {
            differ.submitList(
                differ.currentList
                    .filter { it is Data } +
                        element
            )
        }
    }

    /**
     * Requests the next page of feedList, passing safePage through unchanged.
     */
    private fun loadMore(safePage: Int = 7) {
        when {
            !hasMore() -> return
            // A running request blocks new ones, so repeated binds near the end start only one
            // load.
            loadMoreJob?.isActive == true -> return
        }
        val list = feedList ?: return
        // Only reached when the previous job is null or no longer active.
        loadMoreJob?.cancel()
        loadMoreJob = launch(coroutineContext) {
            // The footer appears before the request; on success nothing here removes it, only the
            // next setItems, which submits Data items alone.
            updateLoadState(LoadingItem)
            val result = list.loadMore(safePage)
            // A null data field is treated as a failure and replaces the loading footer with the
            // retry row.
            result.data ?: updateLoadState(ErrorItem)
        }
    }

    fun clear() {
        // The differ's current rows stay as they are; with items empty, getRealTrackPosition
        // returns -1 for every track.
        items.clear()
        feedList = null
        submitJob?.cancel()
        loadMoreJob?.cancel()
    }

    /**
     * ErrorItem rows and any unknown view type get the retry holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        ItemViewType.DataMusicSet.viewType -> createMusicSetHolder(parent)
        ItemViewType.DataPost.viewType -> createPostHolder(parent)
        ItemViewType.DataNews.viewType -> createNewsHolder(parent)
        ItemViewType.Loading.viewType -> createFooter(parent)
        else -> createRetryHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading and retry holders take no data, so they have no branch here.
        when (holder.itemViewType) {
            ItemViewType.DataPost.viewType -> bindPost(holder as PlaylistPresenter, position)
            ItemViewType.DataMusicSet.viewType -> bindMusicSet(holder as MusicSetViewHolder, position)
            ItemViewType.DataNews.viewType -> bindNews(holder as NewsViewHolder, position)
        }
        // Runs for every bound row except the retry footer, which waits for its click.
        if (getItem(position) != ErrorItem) maybeLoadMore(position)
    }

    private fun maybeLoadMore(position: Int) {
        val isEndOfList = isNearEnd(position)
        if (isEndOfList) {
            loadMore()
        }
    }

    private fun hasMore() = feedList?.hasNextPage() ?: false

    /**
     * Example: with 20 rows, positions 17 to 19 count as near the end (17 + 3 >= 20) and position
     * 16 does not; footer rows count in the size.
     */
    private fun isNearEnd(position: Int) = position + 3 >= differ.currentList.size

    private fun createFooter(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_load_page_footer,
            parent, false
        )
        return FooterViewHolder(view)
    }

    private fun createMusicSetHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.feed_element_musicset,
            parent, false
        )
        // The click lambda adds the track's flat position before calling
        // feedElementTrackClickListener; the news and post holders do the same.
        return MusicSetViewHolder(
            musicServiceConnection = musicServiceConnection,
            viewLifecycleOwner = viewLifecycleOwner,
            itemView = view,
            trackMenu = trackMenu,
            trackConstraintHelper = trackConstraintHelper,
            trackClickListener = { feedElement, track ->
                feedElementTrackClickListener(
                    FeedElementTrackClickData(track, getRealTrackPosition(feedElement, track))
                )
            },
            clickDownloadTrackUseCase = clickDownloadTrackUseCase,
            positionListener = positionListener
        )
    }

    private fun createNewsHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.feed_element_news,
            parent, false
        )
        return NewsViewHolder(
            musicServiceConnection = musicServiceConnection,
            viewLifecycleOwner = viewLifecycleOwner,
            itemView = view,
            trackMenu = trackMenu,
            trackConstraintHelper = trackConstraintHelper,
            trackClickListener = { feedElement, track ->
                feedElementTrackClickListener(
                    FeedElementTrackClickData(track, getRealTrackPosition(feedElement, track))
                )
            },
            clickDownloadTrackUseCase = clickDownloadTrackUseCase,
            positionListener = positionListener
        )
    }

    private fun createPostHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.feed_element_post, parent, false)
        return PlaylistPresenter(
            itemView = view,
            trackMenu = trackMenu,
            trackConstraintHelper = trackConstraintHelper,
            trackClickListener = { feedElement, track ->
                feedElementTrackClickListener(
                    FeedElementTrackClickData(track, getRealTrackPosition(feedElement, track))
                )
            },
            clickDownloadTrackUseCase = clickDownloadTrackUseCase,
            positionListener = positionListener
        )
    }

    private fun createRetryHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.list_retry_page_load_footer, parent, false)
        // Clicking retry calls loadMore, which, if more pages remain, puts the loading footer in
        // place of ErrorItem.
        return ClickActions(view) { loadMore() }
    }

    private fun bindNews(holder: NewsViewHolder, position: Int) {
        // The safe cast and type check leave a row unbound when its presentation does not match
        // this holder; the post and music set binders work the same way.
        val element = getItem(position)
        (element as? Data<FeedElement>)?.value?.also { value ->
            if (value.elementPresentation is News) {
                holder.bind(value)
            }
        }
    }

    private fun bindPost(holder: PlaylistPresenter, position: Int) {
        val element = getItem(position)
        (element as? Data<FeedElement>)?.value?.also { value ->
            if (value.elementPresentation is PostWithTracks) {
                holder.bind(value)
            }
        }
    }

    private fun bindMusicSet(holder: MusicSetViewHolder, position: Int) {
        val element = getItem(position)
        (element as? Data<FeedElement>)?.value?.also { value ->
            if (value.elementPresentation is MusicSetModel) {
                holder.bind(value)
            }
        }
    }

    private fun getItem(position: Int): ListItem<FeedElement> {
        return differ.currentList[position]
    }

    // Position of the clicked track among all tracks of the feed, or -1
    fun getRealTrackPosition(clickedFeedElement: FeedElement, track: Track): Int {
        // Example: element A with tracks [t1, t2], a non-track element, then C with [t3]: clicking
        // t3 in C returns 2. Matching the element too keeps a track shared by A and C at its own
        // index; for a repeated pair the first index wins.
        val tracks = getFeedTracks()
        for (i in tracks.indices) {
            val pair = tracks[i]
            if (track == pair.second && clickedFeedElement == pair.first) {
                return i
            }
        }
        return -1
    }

    private fun getFeedTracks(): List<Pair<FeedElement, Track>> {
        val result = ArrayList<Pair<FeedElement, Track>>()
        for (element in items) {
            // Elements whose presentation is not a TrackProvider add no tracks and take no index.
            val provider = element.elementPresentation as? TrackProvider ?: continue
            for (track in provider.tracks) {
                result.add(Pair(element, track))
            }
        }
        return result
    }

    /**
     * Element equality decides both checks, so DiffUtil never reports a matched row as changed.
     */
    class FeedDiffCallback : DiffUtil.ItemCallback<ListItem<FeedElement>>() {

        override fun areItemsTheSame(oldItem: ListItem<FeedElement>, newItem: ListItem<FeedElement>): Boolean {
            return FeedElementComparator.areItemsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: ListItem<FeedElement>, newItem: ListItem<FeedElement>): Boolean {
            return areItemsTheSame(oldItem, newItem)
        }
    }

    /**
     * Supplies == as the equality BaseItemComparator uses for FeedElement values.
     */
    private object FeedElementComparator : BaseItemComparator<FeedElement>(
        object : Eq<FeedElement> {
            override fun equal(a: FeedElement, b: FeedElement): Boolean = a == b
        }
    )

    companion object {

        val emptyIds: List<Int> = mutableListOf()
    }
}
