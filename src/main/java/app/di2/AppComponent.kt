/*
 * Declares the application-wide dependency graph as an interface with no bodies. Read-only
 * properties hand out objects such as the API service, billing, player settings, storage and
 * playback helpers. Properties typed as nested Factory interfaces let callers open narrower
 * components for features like search, radio, library and notifications. Functions named inject…
 * take the application, activities, fragments or the music service. Functions named create… take a
 * module object from the caller and return a listener or injector, as createMainActivityInjector
 * does with MainActivityInjector. The interface also extends ContextProvider2 and exposes an
 * Android Context of its own.
 */
package app.di2

import ads.AdsController
import android.content.Context
import app.network2.ApiService
import artist.ArtistTracksFragment
import app.authorization.di.AuthorizationActivityInjector
import app.authorization.di.AuthorizationMethodsActivityInjector
import app.authorization.di.PhoneNumberBindingActivityInjector
import app.billing.manager.BillingManager
import app.billing.injection.BillingInjector
import app.bridge.CacheStore
import app.bridge.DriveBackupScheduler
import com.app.App
import com.app.data.MusicService
import com.app.ui.activity.BaseFragmentActivity
import com.app.ui.activity.SettingsActivity
import app.module.ConfigListener
import app.module.ModuleFactory
import app.track.constraint.TrackConstraints
import app.dorvelio.di.DorveLioComponent
import app.di8.ContextProvider2
import app.playlist.di2.DialogHandler
import app.dialogs.DialogPresenter
import app.download.di.AppProvidersModule
import app.download.di.DownloadServiceInjector
import app.downloadqueue.DownloadQueueSource
import equalizer.Equalizer
import events.EventsComponent
import app.di.FragmentInjectorComponent
import httpclient.HttpClient2
import library.LibraryComponent
import app.interactors.ChangePlayingMediaSourceInteractor
import app.factory.MusicSetDetailInjector
import app.obrelio.di.ObreLioComponent
import app.cipher.StatusCheck
import notifications.NotificationsComponent
import permission.PermissionChecker
import app.mapping.PersonInfoRepository
import personinfo.di.PersonInfoComponent
import app.auth.di.PhoneAuthRouter
import app.playback.AnalyticsSink
import app.playback.AppInfo2
import app.playback.MusicServiceConnection
import player.MediaCache
import app.player.listeners.PlayerPreferencesDataSource as PlayerSettings
import app.player.listeners.PlayerModes
import app.premium.di.PremiumScreenInjector
import app.authorization.personinfo.PersonInfoInteractor
import app.billing.PurchaseManager
import app.flags.mapping.PlayQueueInteractor
import app.flags.mapping.PlayQueueRepository
import radio.RadioComponent
import recommendations.RecommendationsComponent
import remoteconfig.RemoteConfig
import di.MainActivityModule as RouterModule
import search.SearchComponent
import settings.AppSettings
import settings.RetryPolicy
import storage.StorageManager2
import app.track.DownloadTrackClickHandler
import app.track.PlayTrackHandler
import trackmenu.TrackMenuComponent
import app.playback2.TrackPlaybackAnalytics
import app.playback2.TrackStateController
import app.ui.update.AppUpdateFragment
import app.listener.VolumeController
import useractivity.PlaybackService as WorkScheduler
import analytics2.EventLogger

interface AppComponent : ContextProvider2 {

    val mediaCache : MediaCache

    fun injectArtistTracksFragment(artistTracksFragment: ArtistTracksFragment)

    fun injectApp(application: App)

    val dorveLioFactory: DorveLioComponent.Factory

    val libraryFactory: LibraryComponent.Factory

    val playQueueRepository: PlayQueueRepository

    /**
     * Takes a ModuleFactory from the caller and returns a ConfigListener, so unlike the plain
     * properties its result depends on that argument.
     */
    fun createConfigListener(module: ModuleFactory) : ConfigListener

    val authorizationActivityInjector : AuthorizationActivityInjector

    val playQueueInteractor: PlayQueueInteractor

    val authorizationMethodsActivityInjector: AuthorizationMethodsActivityInjector

    val searchFactory: SearchComponent.Factory

    val purchaseManager: PurchaseManager

    val apiService: ApiService

    /**
     * The type is PlayerPreferencesDataSource, renamed to PlayerSettings on import.
     */
    val playerSettings: PlayerSettings

    val adsController: AdsController

    val billingManager: BillingManager

    val permissionChecker: PermissionChecker

    val obreLioFactory: ObreLioComponent.Factory

    val cacheStore: CacheStore

    val trackStateController: TrackStateController

    val httpClient : HttpClient2

    val personInfoRepository : PersonInfoRepository

    val analyticsSink: AnalyticsSink

    fun injectSettingsActivity(settingsActivity: SettingsActivity)

    val changePlayingMediaSourceInteractor: ChangePlayingMediaSourceInteractor

    val eventsFactory: EventsComponent.Factory

    /**
     * Like createConfigListener and createMainActivityInjector, this needs a module argument, here
     * an AppProvidersModule, supplied by the caller.
     */
    fun createDownloadServiceInjector(module: AppProvidersModule) : DownloadServiceInjector

    val appInfo : AppInfo2

    val context: Context

    /**
     * The type is useractivity.PlaybackService, imported under the alias WorkScheduler.
     */
    val workScheduler: WorkScheduler

    val remoteConfig : RemoteConfig

    val appSettings: AppSettings

    val phoneNumberBindingActivityInjector: PhoneNumberBindingActivityInjector

    val trackConstraints: TrackConstraints

    val musicSetDetailFactory: MusicSetDetailInjector.Factory

    val trackPlaybackAnalytics: TrackPlaybackAnalytics

    val radioFactory: RadioComponent.Factory

    fun injectBaseFragmentActivity(baseFragmentActivity: BaseFragmentActivity)

    val fragmentInjectorFactory: FragmentInjectorComponent.Factory

    val billingInjectorFactory: BillingInjector.Factory

    /**
     * RouterModule is the import alias of di.MainActivityModule; the returned MainActivityInjector
     * has a single method, which takes a MainActivity.
     */
    fun createMainActivityInjector(routerModule: RouterModule): MainActivityInjector

    val trackMenuFactory: TrackMenuComponent.Factory

    /**
     * This type is written fully qualified from app.di5 rather than imported; its nested factory
     * is RadioComponentFactory, a different type from radioFactory's RadioComponent.Factory.
     */
    val artistTracksFactory: app.di5.ArtistTracksComponent.RadioComponentFactory

    val playTrackHandler: PlayTrackHandler

    val retryPolicy: RetryPolicy

    val dialogPresenterFactory: DialogPresenter.Factory

    val recommendationsFactory: RecommendationsComponent.Factory

    /** Adds tracks to the user's playlists (the playlists screen puts a removed playlist's tracks back). */
    val playlistStorage: app.playlist.repository.PlaylistTrackRepository

    val dialogHost: app.dialog3.DialogHost

    val storageManager: StorageManager2

    val notificationsFactory: NotificationsComponent.Factory

    val equalizer: Equalizer

    val personInfoFactory: PersonInfoComponent.Factory

    val downloadQueueSource: DownloadQueueSource

    val volumeController: VolumeController

    fun injectBaseInAppUpdateFragment(baseInAppUpdateFragment: AppUpdateFragment)

    fun injectMusicService(musicService: MusicService)

    val musicServiceConnection: MusicServiceConnection

    val playerModes: PlayerModes

    val phoneAuthRouterFactory: PhoneAuthRouter.Factory

    val dialogHandlerFactory: DialogHandler.Factory

    /**
     * Typed as StatusCheck, the same type CachedDorveLioRepository takes as
     * networkConnectionRepository and queries with isAvailable() before serving its cache.
     */
    val networkConnectionRepository: StatusCheck

    val downloadTrackClickHandler: DownloadTrackClickHandler

    val personInfoInteractor : PersonInfoInteractor

    val driveBackupScheduler: DriveBackupScheduler

    val premiumScreenInjector: PremiumScreenInjector

    /**
     * This and registrationComponent return signup components from no-argument functions, while
     * most other features are reached through a Factory property.
     */
    fun registrationByEmailComponent(): signup.RegistrationByEmailComponent

    fun registrationComponent(): signup.RegistrationComponent

    /** The app's event log, which the screens log their users' actions to. */
    val eventLogger: EventLogger

    // player: the player screen's presenters
    fun playerViewComponent(): net.solnoto.mobile.ui.di.PlayerViewComponent
}
