package app.di2

import app.config2.AppFieldSetter
import app.config2.PopularFragment
import app.config2.PopularPresenter
import app.di.FeatureModule
import app.di.PlayerProvider
import app.di.PurchaseStateProvider
import app.di.RepositoryProvider
import app.di.SettingsProvider2
import app.di.FragmentInjectorComponent
import app.folder.FolderFragment
import app.genres.GenresFragment
import app.genres.StateSetters
import app.genres2.GenresFactory
import app.interactors.MainPageTracksSource
import app.interactors.TopTracksSource
import app.mapper.toTracks
import app.novelty.presentation.ContentFreshPresenter
import app.novelty.presentation.NoveltyFragment
import app.novelty.presentation.PlayerFieldSetters
import app.playhistory.PlayHistoryFragment
import app.playlist.ui.PlaylistContentFragment
import app.ui.player.PlayerFragment
import com.app.genre_detail.DetailCreator
import com.app.genre_detail.GenreDetailFragment
import com.app.genre_detail.GenreDetailWiring
import app.di4.AppModule3
import app.di4.PlayerSessionFactory
import zenvoria.GenreDetailComponentFactory
import com.app.playlist_detail.presentation.view.PlaylistDetailActivity

/**
 * The list screens' injector (FragmentInjectorComponent): each inject method fills the screen's
 * fields as its module's provide methods build them. The screens of other parts call those parts'
 * inject functions of [DaggerAppComponent].
 */
internal class FragmentInjectorGraph(private val app: DaggerAppComponent) :
    FragmentInjectorComponent.Factory, FragmentInjectorComponent {

    override fun create(): FragmentInjectorComponent = this

    /** TopFeature's popular tracks: the API's "top" pages, through its data source and repository. */
    private fun topTracksRepository() = app.topFeature.topTracksRepository

    /** FeatureModule.provideMainMusicInteractor over provideMainMusicRepository and provideMainMusicDataSource. */
    private fun mainMusicInteractor(): TopTracksSource = FeatureModule().let { module ->
        PlayerProvider.providePlayer(
            module, RepositoryProvider.provideRepository(module, SettingsProvider2.provideSettings(module, app.apiService)), topTracksRepository()
        )
    }

    private fun popularPresenter(): PopularPresenter = PopularPresenter(
        topTracksRepository(),
        app.playQueueInteractor,
        app.playTrackHandler,
        app.downloadTrackClickHandler
    )

    override fun injectPopularFragment(popularFragment: PopularFragment) {
        AppFieldSetter.setDependencies(popularFragment, app.contentListDependencies)
        AppFieldSetter.setInteractor(popularFragment, popularPresenter())
    }

    /** FeatureModule.provideMainMusicPresenter over the main music page source. */
    override fun injectContentFreshFragment(contentFreshFragment: NoveltyFragment) {
        PlayerFieldSetters.setStateListener(contentFreshFragment, app.contentListDependencies)
        PlayerFieldSetters.setEventListener(
            contentFreshFragment,
            PurchaseStateProvider.provideBilling(FeatureModule(), mainMusicInteractor(), app.playQueueInteractor, app.playTrackHandler, app.downloadTrackClickHandler)
        )
    }

    /** The graph's network state, and the genres presenter over the genres feature's list use case. */
    override fun injectGenresFragment(genresFragment: GenresFragment) {
        StateSetters.setRouter(genresFragment, app.networkStateManager)
        StateSetters.setHandler(genresFragment, GenresFactory().create(PlayerSessionFactory.provideGetListGenresInteractor(app.genresFeatureApi)))
    }

    /** GenreDetailModule: the genre's presenter factory over the genres feature's detail use case. */
    override fun injectGenreFragment(contentGenreFragment: GenreDetailFragment) {
        GenreDetailWiring.bindLoader(contentGenreFragment, app.contentListDependencies)
        val factory = GenreDetailComponentFactory.create(
            { AppModule3.provideGenresRepository(app.genresFeatureApi) },
            { app.playQueueInteractor },
            { app.playTrackHandler },
            { app.downloadTrackClickHandler }
        )
        GenreDetailWiring.bindPresenter(contentGenreFragment, DetailCreator.wrap(factory).get())
    }

    override fun injectPlayHistoryFragment(playHistoryFragment: PlayHistoryFragment) {
        app.injectPlayHistoryFragment(playHistoryFragment)
    }

    override fun injectDownloadFragment(downloadFragment: PlayerFragment) {
        app.injectPlayerFragment(downloadFragment)
    }

    override fun injectFolderFragment(folderFragment: FolderFragment) {
        app.injectFolderFragment(folderFragment)
    }

    override fun injectPlaylistDetailActivity(playlistDetailActivity: PlaylistDetailActivity) {
        app.injectPlaylistDetailActivity(playlistDetailActivity)
    }

    override fun injectPlaylistFragment(playlistFragment: PlaylistContentFragment) {
        app.injectPlaylistFragment(playlistFragment)
    }
}
