package tracks

import android.content.Context
import android.os.Bundle
import app.content.BaseContentListFragment
import app.content.BaseContentListPresenter
import app.content.ContentListDependencies
import app.content.ListPresenter
import app.content.ListView
import app.di2.AppComponentProvider
import app.flags.mapping.PlayQueueInteractor
import app.flags.mapping.toListPage
import app.playback.Analytics
import app.playback.MusicSetPage
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import free.solnoto.net.R
import net.solnoto.core.model.Track
import net.solnoto.feature.music_set.api.MusicSet
import pagination.ListPage
import repository.MusicSetDetailRepositoryApi
import result.ResultWrapper

/**
 * The tracks of one music set, given as the set or as its url: the set is loaded from the API with
 * its tracks; a tapped track plays the set from there.
 */
class MusicSetTracksFragment : BaseContentListFragment<ListView, ListPresenter<ListView>>() {

    lateinit var baseContentListDependencies: ContentListDependencies

    lateinit var musicSetDetailRepository: MusicSetDetailRepositoryApi

    lateinit var changePlayQueueUseCase: PlayQueueInteractor

    lateinit var clickOnTrackToPlayOrPauseUseCase: PlayTrackHandler

    lateinit var clickDownloadTrackUseCase: DownloadTrackClickHandler

    private var musicSet: MusicSet? = null
    private var musicSetUrl: String? = null

    /** The set with its tracks, by url when one was given, else by the given set's id. */
    private suspend fun loadMusicSetTracks(): ResultWrapper<ListPage<Track>> {
        val url = musicSetUrl
        val result = if (url != null) {
            musicSetDetailRepository.getMusicSetDetailByUrl(url)
        } else {
            musicSetDetailRepository.getMusicSetDetailById(musicSet?.id.toString())
        }
        result.value?.let { Analytics.tracker.setWebPage(MusicSetPage(it.id)) }
        return ResultWrapper(data = result.value?.tracks?.toListPage(), error = result.exception)
    }

    override fun getDependencies(): ContentListDependencies = baseContentListDependencies

    override fun prepareContent() {
        musicSet?.let { Analytics.tracker.setWebPage(MusicSetPage(it.id)) }
    }

    override fun createPresenter(): ListPresenter<ListView> =
        object : BaseContentListPresenter<ListView>(
            changePlayQueueUseCase,
            clickOnTrackToPlayOrPauseUseCase,
            clickDownloadTrackUseCase
        ) {
            override suspend fun fetchPage(page: Int): ResultWrapper<ListPage<Track>> = loadMusicSetTracks()
        }

    override fun showTracks(tracks: List<Track>) {
        super.showTracks(tracks)
        if (tracks.isEmpty() && isAdapterEmpty()) {
            showEmptyView(R.string.tracks_gone_error, R.drawable.empty_playlist, null, null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as AppComponentProvider).appComponent.musicSetDetailFactory.create().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before the base creates the presenter.
        musicSet = requireArguments().getParcelable(EXTRA_MUSIC_SET)
        musicSetUrl = requireArguments().getString(EXTRA_MUSIC_SET_URL)
        super.onCreate(savedInstanceState)
    }

    companion object {
        private const val EXTRA_MUSIC_SET = "extra_music_set"
        private const val EXTRA_MUSIC_SET_URL = "extra_music_set_url"

        fun newInstance(musicSet: MusicSet): MusicSetTracksFragment = MusicSetTracksFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_MUSIC_SET, musicSet) }
        }

        fun newInstanceByUrl(musicSetUrl: String): MusicSetTracksFragment = MusicSetTracksFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_MUSIC_SET_URL, musicSetUrl) }
        }
    }
}
