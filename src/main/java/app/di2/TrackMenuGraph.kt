package app.di2

import app.trackmenu.TrackListPresenterProvider
import app.di4.PlaylistRepositoryFactory
import app.di4.PlayingStateModule
import app.interactors.TrackInteractor
import app.track.ClickDeleteTrackUseCase
import app.trackmenu.TrackListFieldSetter
import app.trackmenu.TrackMenu
import app.trackmenu.TrackMenuModule
import share.ShareHelper
import trackmenu.TrackMenuComponent

/**
 * The track menu's subcomponent: its actions as TrackMenuModule builds them, the track
 * constraints and the share helper.
 */
internal class TrackMenuGraph(private val app: DaggerAppComponent) : TrackMenuComponent.Factory, TrackMenuComponent {

    override fun create(): TrackMenuComponent = this

    override fun inject(trackMenu: TrackMenu) {
        TrackListFieldSetter.setPlayer(trackMenu, app.trackConstraints)
        TrackListFieldSetter.setRouter(
            trackMenu,
            TrackListPresenterProvider.providePresenter(
                TrackMenuModule(),
                // AppDataModule.provideDialogManager
                app.dialogHost,
                app.downloadTrackClickHandler,
                // AppModule3.provideTrackBackupController
                PlaylistRepositoryFactory.provideDeleteTrackClickHandler(PlayingStateModule().provideChangePlayingMediaSourceState(), app.playQueueRepository, app.cacheStore, app.eventLogger),
                app.networkConnectionRepository,
                app.trackConstraints,
                // AppDataModule.provideTrackRepository over the API's track data source
                app.localTrackRepository,
                app.deleteFromNotSuggestionUseCase,
                app.deleteFromFavoriteUseCase,
                app.addToNotSuggestionUseCase,
                app.addToFavoriteUseCase,
            )
        )
        // ShareModule.provideShareHelper
        TrackListFieldSetter.setNavigator(trackMenu, ShareHelper(app.eventLogger))
    }
}
