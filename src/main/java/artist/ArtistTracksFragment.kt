/*
 * Shows one artist's tracks as a paged list, with a header for the artist's image. onAttach
 * injects the dependencies, and onCreate reads the artist id from the arguments. createPresenter
 * builds an ArtistTracksPagingSource from them, and its pages reach showTracks. The header layout
 * is inflated in onViewCreated. The first non-empty page adds that header to the adapter and
 * supplies the artist, whose image is loaded into the header and whose name goes to the hosting
 * activity. The header is hidden in landscape and re-checked on every configuration change.
 */
package artist

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.artist.ArtistTracksRepository
import app.content.BaseContentListFragment
import app.content.ContentListDependencies
import app.content.ListPresenter
import app.content.ListView
import app.drawable.DrawableProvider
import app.drawable.RandomDrawableProvider
import app.extensions.showPlaceDialog
import app.flags.mapping.PlayQueueInteractor
import app.playback.Analytics
import app.playback.VigoState
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import app.di2.AppComponentProvider as IApplicationComponentProvider
import com.app.ui.artist.activity.ArtistTracksActivity
import free.solnoto.net.R
import analytics.AnalyticsScreen
import java.util.LinkedList
import javax.inject.Inject
import net.solnoto.core.model.Artist
import net.solnoto.core.model.Track
import p.a_2
import z.h_2

class ArtistTracksFragment :  BaseContentListFragment<ListView, ListPresenter<ListView>>(), ArtistTracksContract {

    @Inject
    lateinit var baseContentListDependencies: ContentListDependencies

    @Inject
    lateinit var artistTracksRepository: ArtistTracksRepository

    @Inject
    lateinit var changePlayQueueUseCase: PlayQueueInteractor

    @Inject
    lateinit var clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler

    @Inject
    lateinit var clickDownloadTrackUseCase: DownloadTrackClickHandler

    private var rootView: View? = null
    private var artistImage: ImageView? = null
    /**
     * Set by the first non-empty page and never reset, so the header is added and the artist bound
     * only once.
     */
    private var artistResolved = false
    /**
     * Created in onCreate, before onViewCreated calls inflateLayout, which takes one drawable id
     * from it as the placeholder.
     */
    private var defaultImages: DrawableProvider? = null
    private var placeholderResId: Int = 0
    /**
     * Stays 0 until onCreate reads the argument; Bundle.getLong also gives 0 when the key is
     * missing.
     */
    private  var artistId: Long = 0
    private  var artist: Artist? = null

    companion object {

        private const val EXTRA_ARTIST_ID = "extra_artist_id"

        /**
         * Stores the id in the arguments, which the system keeps when it recreates the fragment,
         * so onCreate can read it back.
         */
        fun newInstance(artistId: Long): ArtistTracksFragment {
            return ArtistTracksFragment().apply {
                arguments = Bundle().apply {
                    putLong(EXTRA_ARTIST_ID, artistId)
                }
            }
        }
    }

    /** The screen name's clarification, read again on each resume: the artist id. */
    fun refreshOnResume(): String = artistId.toString()

    private fun updateLayoutForOrientation(configuration: Configuration) {
        // Only landscape hides the header; portrait and undefined orientations show it.
        rootView?.visibility = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun onFirstTrackLoaded(firstTrack: Track) {
        // When rootView is null, no header is added, but the artist is still stored and bound.
        rootView?.apply { getTrackAdapter()?.addHeader(this) }
        artistResolved = true
        artist = firstTrack.artist
        // The first track's isFavorite value is what bindArtist receives as its second argument.
        artist?.let { bindArtist(it, firstTrack.isFavorite()) }
    }

    override fun getArtist(): Artist? {
        return artist
    }

    /**
     * Copies the adapter items' titles in order. Returns null when there is no adapter yet, and an
     * empty array when it holds no items.
     */
    override fun getTrackTitles(): Array<String>? {
        val list = LinkedList<String>()
        val trackAdapter = getTrackAdapter() ?: return null
        trackAdapter.items.forEach {
            list.add(it.title)
        }
        return list.toTypedArray()
    }

    private fun inflateLayout() {
        // Inflated without a parent, because it is attached later as a list header rather than
        // inside the fragment's own view.
        rootView = requireActivity().layoutInflater.inflate(R.layout.artist_tracks_layout, null)
        // Falls back to 0 when no provider exists.
        placeholderResId = defaultImages?.getDrawableId() ?: 0
        artistImage = rootView?.findViewById(R.id.artist_image)
        updateLayoutForOrientation(resources.configuration)
    }

    private fun String?.toImageUri(): Uri? {
        // Null or blank strings give no URI.
        if (this == null || this.isBlank()) {
            return null
        }

        return if (this.startsWith("http")) {
            Uri.parse(this)
        } else {
            Uri.parse("file:///$this")
        }
    }

    private fun bindArtist(artist: Artist, artistForeignAgent: Boolean) {
        // Failures while preparing the image are logged, and the title below is still set.
        try {
            val uri = artist.imageUrl.toImageUri()

            artistImage?.apply {
                val loader = a_2.a(context)
                val builder = h_2.a_2(context).d(uri).p(this)
                builder.g(placeholderResId)
                builder.f(placeholderResId)

                loader.b(builder.a())
            }
        } catch (e: Exception) {
            logger.logThrowable(this, e)
        }
        (activity as? ArtistTracksActivity)?.setArtistTitle(artist.name, artistForeignAgent)
    }

    private fun showEmptyState() {
        showEmptyView(R.string.tracks_gone_error, R.drawable.empty_playlist, null, null)
    }

    override fun prepareContent() {
        Analytics.track(VigoState(artistId))
    }

    override fun getDependencies(): ContentListDependencies {
        return baseContentListDependencies
    }

    override fun createPresenter(): ListPresenter<ListView> {
        return ArtistTracksPagingSource(
            artistId,
            artistTracksRepository,
            changePlayQueueUseCase,
            clickOnTrackToPlayOrPauseUseCase,
            clickDownloadTrackUseCase
        )
    }

    override fun showTracks(tracks: List<Track>) {
        super.showTracks(tracks)
        when {
            // An empty page shows the empty state only when the adapter also holds nothing, so an
            // empty page after earlier data keeps the list.
            tracks.isEmpty() && isAdapterEmpty() -> showEmptyState()
            // Only the first non-empty page before the artist is resolved triggers the header and
            // binding.
            tracks.isNotEmpty() && !artistResolved -> onFirstTrackLoaded(firstTrack = tracks.first())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflateLayout()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as IApplicationComponentProvider).appComponent.injectArtistTracksFragment(this)
    }

    /**
     * Configuration changes handled here only re-apply the header's visibility.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when there are no arguments, so the fragment must be created
        // through newInstance.
        artistId = requireArguments().getLong(EXTRA_ARTIST_ID)
        defaultImages = RandomDrawableProvider(
            resources,
            R.array.default_artist_images,
            R.drawable.ic_artist_default_1
        )
        showPlaceDialog(
            AnalyticsScreen.ARTIST_TRACKS,
            FragmentCallable(this) as () -> String
        )
    }
}
