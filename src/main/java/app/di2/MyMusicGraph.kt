package app.di2

import app.di4.EngineFactory
import app.di4.EngineWrapperFactory
import app.folder.FolderFragment
import app.folder.PlayerFieldSetters
import app.tracklist.TrackMapper
import app.ui.player.FragmentFieldSetters
import app.ui.player.PlayerFragment

/*
 * The my-music screens' injection (FragmentInjector.injectDownloadFragment and injectFolderFragment):
 * each fills the screen's fields through its field setters, as the modules' provide methods build them.
 */

/**
 * The stored tracks' list: FeatureModule.provideDownloadedTracksPresenter over
 * AppDataModule.provideDownloadedTracksRepository and provideDownloadedTracksDataSource (the track database).
 */
internal fun DaggerAppComponent.injectPlayerFragment(fragment: PlayerFragment) {
    FragmentFieldSetters.setPresenter(fragment, contentListDependencies.solnotoListDependencies)
    FragmentFieldSetters.setAdapter(fragment, contentListDependencies.trackArrayAdapterDependencies)
    FragmentFieldSetters.setInputSource(
        fragment,
        app.di.DownloadProvider.provideDownload(
            app.di.FeatureModule(),
            EngineWrapperFactory.provideEngineWrapper(appDataModule, EngineFactory.provideEngine(appDataModule, trackDatabase)),
            playQueueInteractor,
            playTrackHandler,
            downloadTrackClickHandler
        )
    )
    FragmentFieldSetters.setOutputSink(fragment, eventLogger)
}

/** The folder browser: the list's services, the ad rows' settings, the track rules and the play/download handlers. */
internal fun DaggerAppComponent.injectFolderFragment(fragment: FolderFragment) {
    PlayerFieldSetters.setNotifier(fragment, contentListDependencies.solnotoListDependencies)
    PlayerFieldSetters.setPlayerListener(fragment, advertisingAdapterDependencies)
    PlayerFieldSetters.setDownloader(fragment, trackConstraints)
    PlayerFieldSetters.setDataSource(fragment, playTrackHandler)
    PlayerFieldSetters.setRepository(fragment, downloadTrackClickHandler)
    PlayerFieldSetters.setSettings(fragment, playQueueInteractor)
}
