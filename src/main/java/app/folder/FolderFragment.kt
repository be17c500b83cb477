/*
 * Shows one file-system folder as a browsable list of folders and tracks and lets the user move
 * between folders, create subfolders and start playback from the listed tracks. A FolderLoader
 * reads the folder off the UI path and reports to a FolderLoadCallback, which takes onBegin, then
 * addItem for each entry, then onComplete. The callback creates the shared adapter on the first
 * load, swaps its contents on each completed load and updates the header text. The folder to open
 * is kept in AppPreferences; navigation saves the path there and reloads. A tap on a track builds
 * a play queue from the `tracks` list that the last completed load produced.
 */
package app.folder

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsScreen
import app.cipher.AppPreferences
import app.cipher.AsyncLoader
import app.content.ListDependencies
import app.di2.AppComponentProvider
import app.extensions.logScreen
import app.flags.mapping.PlayQueueInteractor
import app.logging3.BrowserItem
import app.logging3.Logger2
import app.logging3.StringUtils
import app.playback.Analytics
import app.playback.OfflineFolders
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import app.track.constraint.TrackConstraints
import app.tracks.AdvertisingAdapterDependencies
import app.tracks.SectionedHeaderFooterAdapter
import app.tracks.TrackFolderAdapter
import app.ui.TrackCombinedListener
import com.app.ui.fragments.SolnotoListFragment
import dialog.CreateFolderDialog
import free.solnoto.net.R
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.network.TrackIdResolver as ItemAdapter
import loader.FolderLoader
import net.solnoto.core.model.Track
import pagination.createPaginationList as contentIdOf

/**
 * Dependencies are injected in onAttach, so every lateinit field below is set before onCreate and
 * onCreateView run.
 */
@Suppress("UseSparseArrays")
class FolderFragment : SolnotoListFragment() {

    /**
     * Registered in onCreateView against the view lifecycle, so it acts only while the view is
     * RESUMED.
     */
    private val folderMenuProvider = FolderMenuProvider()
    /**
     * Passed to every adapter built in FolderLoadCallback.onBegin; it calls back into this
     * fragment's injected use cases.
     */
    val trackClickListener = TrackClickListener(this)

    /**
     * Created lazily in the first load's onBegin and set to null in onDestroyView, so every use
     * must handle null.
     */
    private var adapter: TrackFolderAdapter? = null
    private var folderLoader: FolderLoader? = null
    private var headerView: TextView? = null

    /**
     * Tracks from the last completed load, written on an IO coroutine; while it is null, track
     * taps do nothing.
     */
    private var tracks: List<Track>? = null

    @Inject
    @Suppress("LateinitUsage")
    override lateinit var solnotoListDependencies: ListDependencies

    @Inject
    @Suppress("LateinitUsage")
    lateinit var advertisingAdapterDependencies: AdvertisingAdapterDependencies

    @Inject
    @Suppress("LateinitUsage")
    lateinit var trackConstraintHelper: TrackConstraints

    @Inject
    @Suppress("LateinitUsage")
    lateinit var clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler

    @Inject
    @Suppress("LateinitUsage")
    lateinit var clickDownloadTrackUseCase: DownloadTrackClickHandler

    @Inject
    @Suppress("LateinitUsage")
    lateinit var setPlayingTrackUseCase: PlayQueueInteractor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps this instance, with folderLoader and tracks, across configuration changes; the
        // adapter is still dropped in onDestroyView and rebuilt by the next load.
        retainInstance = true
        val view = inflater.inflate(R.layout.pl_folder_fragment, container, false)
        headerView = view.findViewById(R.id.header)
        val homeFolder: ImageView = view.findViewById(R.id.button_home)
        homeFolder.setOnClickListener { loadDefaultFolder() }
        val mLayoutManager = LinearLayoutManager(context)
        val mRecyclerView = view.findViewById<RecyclerView>(R.id.list)
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        initRecyclerView(mRecyclerView)
        requireActivity().addMenuProvider(folderMenuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        return view
    }

    override fun onAttach(context: Context) {
        // Injection follows super.onAttach and must finish before any injected field is read.
        super.onAttach(context)
        (context.applicationContext as AppComponentProvider).appComponent.fragmentInjectorFactory
            .create().injectFolderFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreen(this, AnalyticsScreen.FOLDERS)
    }

    override fun onListEmpty() {}

    override fun onDestroyView() {
        // The next load's onBegin builds a fresh adapter once this one is gone.
        adapter?.clear()
        adapter = null
        super.onDestroyView()
    }

    override fun release() {
        super.release()
        cancelLoad()
    }

    /**
     * Returns the same adapter under the imported alias; scrollToPlayingTrack relies on its
     * resolveTrackId.
     */
    override fun getItemAdapter(): ItemAdapter? = adapter

    override fun loadInitialFolder() {
        val mediaId = AppPreferences.getCurrentFolderPath(requireContext())
        val path = AppPreferences.getCurrentPath(requireContext())
        if (mediaId == null && path!!.startsWith("content://")) {
            val mediaId1 = StringUtils.rootPath()
            AppPreferences.setCurrentFolderPath(requireContext(), mediaId1)
            loadLocalTrackList(mediaId1!!)
            scrollToPlayingTrack()
            return
        }
        loadLocalTrackList(mediaId ?: path!!)
        scrollToPlayingTrack()
    }

    override fun scrollToPlayingTrack() {
        val mediaMetadataCompat = playerViewModel.currentMetadata.value
        // The media id is parsed as a Long, and it is null when nothing is loaded; resolveTrackId
        // returns -1 when the track is not in this folder.
        val mediaId = mediaMetadataCompat?.description?.mediaId?.toLong()
        if (activity != null) {
            val suggestsAdapter = adapter
            if (suggestsAdapter != null) {
                val position = suggestsAdapter.resolveTrackId(mediaId)
                if (position != -1) {
                    suggestsAdapter.setSelectedItem(position)
                    // Header rows come before the items, so with one header and the track at item
                    // 4 the list scrolls to row 5.
                    val headersNumber = suggestsAdapter.getHeaderCount()
                    scrollToItem(headersNumber + position)
                }
            }
        }
    }

    fun loadDefaultFolder() {
        val folderId = StringUtils.rootPath()
        AppPreferences.setCurrentFolderPath(requireContext(), folderId)
        loadLocalTrackList(folderId!!)
    }

    private fun loadLocalTrackList(path: String) {
        try {
            // A request made while a load is RUNNING is dropped, not queued. The earlier folder
            // stays on screen even if the stored path has already changed.
            if (folderLoader != null && folderLoader?.status == AsyncLoader.Status.RUNNING) return
            cancelLoad()
            folderLoader = FolderLoader(true).apply {
                setCallback(FolderLoadCallback(path))
                load(arrayOf(path))
            }
        } catch (e: Exception) {
            // On failure the list keeps its previous contents.
            logger.logThrowable(this, e)
        }
    }

    private fun cancelLoad() {
        folderLoader?.cancel(true)
    }

    override fun onTrackIdChanged(trackId: Long) {
        // Any track change reloads the stored folder, which also re-scrolls to the new playing
        // track.
        loadInitialFolder()
    }

    protected fun registerAdapterListener() {
        adapter?.setListener(FolderItemListener(this))
    }

    override fun notifyAdapterChanged() {
        adapter?.notifyDataSetChanged()
    }

    override fun getAdapter(): SectionedHeaderFooterAdapter<BrowserItem, RecyclerView.ViewHolder>? = adapter

    /**
     * Listener of items of folder's list.
     */
    class FolderItemListener(private val lib: FolderFragment) :
        TrackFolderAdapter.OnItemActionListener {
        override fun onAddClicked(item: BrowserItem) {
            val currentPath = item.currentPath
            val createFolderDialog = CreateFolderDialog()
            // mkdirs returns false if the folder exists or cannot be made; then nothing is
            // inserted. On success the new entry goes in at index 1 without a reload.
            createFolderDialog.setCallback { name ->
                val newFile = File("$currentPath/$name")
                if (newFile.mkdirs()) {
                    lib.adapter?.insertItem(1, BrowserItem(newFile))
                }
            }
            createFolderDialog.show(lib.parentFragmentManager, CreateFolderDialog.TAG)
        }

        /**
         * Opens the item's folder: it loads the canonical path and then stores it as the current
         * folder. canonicalPath can throw IOException, which is logged.
         */
        override fun onRemoveClicked(item: BrowserItem) {
            try {
                val file = item.file ?: return
                val canonicalPath = file.canonicalPath
                lib.loadLocalTrackList(canonicalPath!!)
                AppPreferences.setCurrentFolderPath(lib.requireContext(), canonicalPath)
            } catch (e: IOException) {
                Logger2.logException(this, e)
            }

        }
    }

    class TrackClickListener(private val fragment: FolderFragment) : TrackCombinedListener {
        /**
         * A plain track tap goes to the download handler, not to playback.
         */
        override fun onTrack(track: Track, withCounter: Boolean) {
            fragment.clickDownloadTrackUseCase.clickedOnDownloadTrack(track, withCounter)
        }

        override fun onTrackAtPosition(track: Track, position: Int, withCounter: Boolean) {
            with(fragment) {
                // The queue is made from all tracks of the last load via contentIdOf. Playback
                // starts in the setNewQueueList callback, so it begins only after the queue is
                // set.
                lifecycleScope.launch {
                    tracks?.contentIdOf()?.let { queueId ->
                        setPlayingTrackUseCase.setNewQueueList(queueId) {
                            clickOnTrackToPlayOrPauseUseCase.playTrack(track, position)
                        }
                    }
                }
            }
        }

    }

    /**
     * Each load gets a new instance. The items are buffered here and reach the adapter only in
     * onComplete, so a cancelled load leaves the list as it was.
     */
    private inner class FolderLoadCallback(private val path: String) :
        FolderLoader.Callback {

        private val items = mutableListOf<BrowserItem>()

        override fun onBegin() {
            Analytics.tracker.track(OfflineFolders)
            // The adapter is built once and reused; registerAdapter links it to the base list
            // fragment.
            if (adapter == null) {
                val folderAdapter = TrackFolderAdapter(
                    trackConstraintHelper,
                    trackClickListener,
                    advertisingAdapterDependencies
                )
                registerAdapter(folderAdapter)
                adapter = folderAdapter
            }
            items.clear()
            // Only the exact path "/" gets no parent entry; "/music" gets one that points to "/".
            if (path.compareTo("/") != 0) {
                // entry leading back to the parent folder
                items.add(BrowserItem(File(path).parentFile, isParent = true, currentPath = path))
            }
            // Reattached on every load because the adapter may have just been created.
            registerAdapterListener()
        }

        override fun addItem(item: BrowserItem) {
            items.add(item)
        }

        override fun onComplete(fileCount: Int, allSize: Float, totalDuration: Long) {
            val innerAdapter = adapter
            val itemCount: Int
            if (innerAdapter != null) {
                // Contents are replaced wholesale, and then the playing track is selected and
                // scrolled to.
                innerAdapter.clear()
                innerAdapter.addAllItems(items)

                scrollToPlayingTrack()

                itemCount = innerAdapter.itemCount
                Logger2.debug("PlayListFolder", "onComplete $itemCount ${recyclerView?.layoutManager}")
            }

            // Set after the adapter is filled; a tap before this coroutine runs sees the previous
            // list or null.
            lifecycleScope.launch(Dispatchers.IO) {
                tracks = items
                    .mapNotNull { it.track }
            }

            // For example, an allSize of 12.4 gives "12 Mb".
            val fullFolderSizeString =
                String.format(Locale.getDefault(), "%.0f Mb", allSize).replace(",", ".")
            // Builds the path on the first line, then the count with a plural chosen from three
            // string resources by fileCount, then the size, such as "/music\n3 …, 12 Mb".
            val headerString = String.format(
                Locale.getDefault(), "%s\n%d %s, %s",
                path, fileCount,
                StringUtils.plural(
                    fileCount, R.string.track, R.string.tracks, R.string.tracks2
                ), fullFolderSizeString
            )
            headerView?.text = headerString
        }

    }

    /**
     * Hides the clear-history and search items while this screen is shown, and reports every menu
     * selection as handled.
     */
    class FolderMenuProvider : MenuProvider {
        override fun onPrepareMenu(menu: Menu) {
            menu.findItem(R.id.clear_listen_history).isVisible = false
            menu.findItem(R.id.search).isVisible = false
            super.onPrepareMenu(menu)
        }

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = true
    }

    companion object
}
