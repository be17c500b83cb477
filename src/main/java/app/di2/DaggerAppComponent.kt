package app.di2

import ads.AdsController
import ads.rewarded2.RewardedVideoDialog
import app.interactors.SdkVersionProvider
import free.solnoto.net.R
import injection.FenveliaComponent
import injection.FenveliaComponentBase
import melrano.AdSettingsPreferences
import net.solnoto.feature.ads.implementation.ui.FenveliaDialogActivity
import permission.PermissionChecker
import settings.EventTypeResolver
import utils.Logger
import analytics.AnalyticsProvider
import analytics.AnalyticsTracker
import analytics2.EventLogger
import analytics2.TimedEventTracker
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.work.ListenableWorker
import app.authorization.personinfo.PersonInfoInteractor
import app.billing.PurchaseManager
import app.billing.manager.BillingManager
import app.cipher.XorDataSourceFactory
import app.crypto.CipherCodec
import app.crypto.Decryptor
import app.di.providers.ModuleProviderFactory
import app.di.providers.ProviderModule
import app.di4.AppDataModule
import app.di4.AppModule
import app.di4.AppModule2
import app.di4.CoroutineScopeFactory
import app.di4.ResourcesFactory
import app.di4.AppStateFactory
import app.di4.ContentResolverFactory
import app.di4.ImageCacheFactory2
import app.di4.AdsFactory
import app.di4.AnalyticsFactory
import app.di4.AppContextFactory
import app.di4.AppFactory
import app.di4.AppServiceFactory
import app.di4.ChannelFactory
import app.di4.ConfigFactory2
import app.di4.ContextFactory
import app.di4.DatabaseFactory2
import app.di4.DispatcherFactory
import app.di4.DownloadFactory
import app.di4.FileStoreFactory
import app.di4.LocalStorageFactory
import app.di4.LogFactory
import app.di4.NotificationFactory
import app.di4.PlaybackHistoryFactory
import app.di4.PlaybackSessionFactory
import app.di4.PlayerStateFactory
import app.di4.PlaylistProvider2
import app.di4.PreferenceStoreFactory
import app.di4.PreferencesFactory
import app.di4.PreferencesFactory2
import app.di4.PrefsSessionFactory
import app.di4.ReporterFactory
import app.di4.RepositoryFactory
import app.di4.SchedulerFactory
import app.di4.ScopeFactory
import app.di4.SettingsFactory2
import app.di4.SharedPreferencesFactory
import app.di4.SyncFactory
import app.di4.ThemeFactory
import app.di4.TrackerFactory
import app.di4.UserSettingsFactory
import app.di4.WorkerFactoryBinding
import app.di4.AnalyticsFactory2
import app.di4.CacheFactory
import app.di4.ClientFactory
import app.di4.ExecutorFactory2
import app.di4.HttpClientFactory
import app.di4.HttpClientFactory2
import app.di4.PlaybackUrlFactory
import app.di4.PlayerFactory2
import app.di4.RequestFactory
import app.di4.ResolverFactory
import app.di4.SearchResultFactory
import app.di4.ServiceProviderFactory
import app.di4.SettingsStoreFactory
import app.di4.StreamResolverFactory
import app.di4.TokenFactory
import app.di4.TrackRepositoryFactory
import app.di4.TrackSourceFactory
import app.di4.CurrentTrackModule
import app.di4.EncryptionModule
import app.di4.LoggerModule
import app.di4.MediaDataSourceModule
import app.di4.MediaSourceModule
import app.di4.UserActivityLoggerModule
import app.flags.mapping.PlayQueueRepository
import app.interactors.ChangePlayingMediaSourceInteractor
import app.logging3.AppLogger
import app.mapping.PersonInfoRepository
import app.media.DataSourceFactoryProvider
import app.model.ClientInfoDataClass
import app.monitoring.MonitoringReader
import app.monitoring.MonitoringSwitch
import app.monitoring.NoOpMonitoringToggle
import app.network.ApiFactory
import app.network2.ApiService
import app.notification.NotificationWorkerFactory
import app.notification.NotificationWorkerProvider
import app.playback.AnalyticsSink
import app.playback.listener.PlaybackActionListener
import navigation3.AppNavigatorImpl
import app.playback.AppInfo2
import app.playback.MetadataDataSource
import app.playback.MusicServiceConnection
import app.playback2.PlaybackStatsTracker
import app.playback2.TrackPlaybackAnalytics
import app.playback2.TrackStateController
import app.player.TrackPlayback
import app.player.VigoPlayerController
import app.player.listeners.PlayerModes
import app.player.listeners.PlayerPreferencesDataSource
import app.playhistory.PlayHistoryClearer
import app.playhistory.PlayHistoryRepository
import app.playqueue.data.PlayQueueRepository as PlayQueueRepositoryImpl
import app.premium.domain.PremiumNotifyCheck
import app.premium.domain.PremiumNotifyCheckAction
import app.premium.domain.PremiumNotifyInteractor
import app.token.DelegatingTokenProvider
import app.token.TokenDataSource
import app.track.constraint.TrackConstraints
import app.work.DelegatingWorkerFactory
import app.work.WorkerCreator
import com.app.App
import com.app.AppBindings
import com.app.data.MusicService
import com.app.data.service.notification.NotificationWorker
import com.app.user_activity.worker.UserActivityEventSaveWorker
import com.app.user_activity.worker.UserActivityEventSaveWorkerCreator
import com.app.user_activity.worker.UserActivityEventSendWorker
import com.app.user_activity.worker.UserActivityEventSendWorkerCreator
import com.google.android.exoplayer2.upstream.DefaultDataSource
import app.mapper.toTracks
import equalizer.Equalizer
import java.util.Locale
import javax.inject.Provider
import monitoring.TaskMonitorStorage
import monitoring.VigoRepository
import navigation2.BooleanCondition
import navigation2.NavigationDisabledItemIndexInteractor
import navigation2.NavigationMenuInteractor
import navigation2.NeedPremiumNotifyCondition
import playback.IoDispatcher
import premium.PremiumNotifyPrefs
import premium.PremiumNotifyRepository
import repository.CurrentPlayingTrackMetaDataRepository
import repository.CurrentPlayingTrackRepository
import retrofit2.Retrofit
import startup.AppStartTimeRepository
import useractivity.UserActivityEventRecorder
import useractivity.UserActivityEventWorkScheduler
import search.SearchComponent
import events.EventsComponent

/**
 * The application graph of [AppComponent], written by hand in the generated component's place: the
 * served dagger-compiler can't generate it, as almost no class has an @Inject constructor. Each
 * binding is made by its module's provide method; a singleton binding is held by a Kotlin lazy, an
 * unscoped one is made at each call.
 *
 * AppModule's and AppDataModule's bindings are made through their generated factories (app/di4),
 * or their provide method where they have none; what no module provides is made here. The class implements
 * [AppComponent] once every type AppComponent names compiles; until then it has the members the
 * built code reads, under AppComponent's names.
 */
class DaggerAppComponent private constructor(
    private val application: App,
    internal val currentTrackModule: CurrentTrackModule,
    private val mediaDataSourceModule: MediaDataSourceModule,
    private val mediaSourceModule: MediaSourceModule,
    private val encryptionModule: EncryptionModule,
    internal val appModule2: AppModule2,
    private val providerModule: ProviderModule,
    private val loggerModule: LoggerModule,
    private val userActivityLoggerModule: UserActivityLoggerModule,
    internal val appDataModule: AppDataModule,
    internal val appModule: AppModule,
) : AppComponent {

    /** AppModule.provideContext. */
    override val context: Context
        get() = ContextFactory.provideContext(appModule, AppFactory.provideApp(appModule))

    /** The navigator that deep links open their screens through (DeepLinkComponent's ProviderFromA). */
    override fun createDataSource(): PlaybackActionListener = AppNavigatorImpl(application)

    /** AppModule.provideSolnotoApiClient: the client ApiFactory keeps, so every user shares one. */
    override val apiService: ApiService
        get() = ConfigFactory2.provideConfig(appModule)


    /**
     * AppModule.provideTokenDataSource over App's token provider entry: the app's tokens, kept by its
     * token content provider.
     */
    private val tokenDataSource: TokenDataSource by lazy {
        appModule.provideTokenDataSource(contentResolver, application.tokenEntry)
    }

    private val defaultDataSourceFactory: DefaultDataSource.Factory by lazy {
        app.di4.DataSourceFactoryFactory.provideDefaultDataSourceFactory(mediaDataSourceModule, application)
    }

    private val xorDataSourceFactory: XorDataSourceFactory by lazy {
        app.di4.LoadControlFactory.provideXorDataSourceFactory(mediaDataSourceModule, defaultDataSourceFactory)
    }

    private val stringCipher: CipherCodec<String, String> by lazy {
        app.di4.StringCodecFactory.provideHashEncoder(encryptionModule, app.di4.CodecFactory.provideCipherManager(encryptionModule))
    }

    /** EncryptionModule.provideStringCipherProvider: keys the downloaded encrypted files. */
    private val stringDecryptor: Decryptor<String>
        get() = app.di4.StringSinkFactory.provideStringCipherProvider(encryptionModule, stringCipher)

    private val uriDataSource: DataSourceFactoryProvider<Uri> by lazy {
        app.di4.MediaSourceFactory.provideMediaSource(
            mediaDataSourceModule,
            defaultDataSourceFactory,
            javax.inject.Provider { xorDataSourceFactory },
            app.di4.CacheDataSourceFactory.create(mediaDataSourceModule) { defaultDataSourceFactory },
            stringDecryptor
        )
    }

    /**
     * AppDataModule.provideAnalyticsSink: the player's media source, held once as the queue, the
     * player and the music service must share it.
     */
    override val analyticsSink: AnalyticsSink by lazy { appDataModule.provideAnalyticsSink(uriDataSource) }

    override val changePlayingMediaSourceInteractor: ChangePlayingMediaSourceInteractor by lazy {
        app.di4.PlaybackEngineFactory.provideMediaSourceInteractor(mediaSourceModule, analyticsSink)
    }

    /**
     * AppDataModule.provideMetadataDataSource, with AppModule.provideGlobalIdProvider (the App);
     * held once, as the queue and the music service share it.
     */
    val metadataDataSource: MetadataDataSource by lazy {
        PlayerFactory2.providePlayer(appDataModule, tokenDataSource, globalIdProvider, analyticsSink, changePlayingMediaSourceInteractor)
    }

    /**
     * AppDataModule.provideBillingRepository over provideSolnotoBillingDataSource (with
     * provideSolnotoSubscriptionApi) and provideTemporarySubscriptionDataSource: the market is
     * unreachable here, so nothing is ever paid.
     */
    override val purchaseManager: PurchaseManager by lazy {
        appDataModule.provideBillingRepository(
            app.billing.injection.HolderProvider.provide(app.billing.injection.ServiceModule()),
            ServiceProviderFactory.provideService(appDataModule, TokenFactory.provide(appDataModule), tokenDataSource),
            appDataModule.provideTemporarySubscriptionDataSource(application),
            applicationScope,
            application
        )
    }

    /** AppModule.provideDefaultSharedPreferences. */
    private val sharedPreferences: SharedPreferences
        get() = SharedPreferencesFactory.provideDefaultSharedPreferences(appModule, application)

    /**
     * AppModule.provideTaskMonitorStorage: which activity is resumed and whether the app is in the
     * foreground; App registers it for the activity callbacks at start.
     */
    val taskMonitorStorage: TaskMonitorStorage by lazy { LogFactory.provideLogsStore(appModule) }

    /** AppModule.provideApplicationScope: the App's scope, for work that outlives a screen. */
    internal val applicationScope: kotlinx.coroutines.CoroutineScope
        get() = CoroutineScopeFactory.provideCoroutineScope(appModule, application)

    /** AppModule.provideContentResolver. */
    internal val contentResolver: android.content.ContentResolver
        get() = ContentResolverFactory.provideContentResolver(appModule, application)

    /** AppModule.provideResources. */
    internal val resources: android.content.res.Resources
        get() = ResourcesFactory.provideResources(appModule, application)

    /** AppModule.provideSubscriptionStateInPreferences. */
    private val subscriptionState: SdkVersionProvider
        get() = DatabaseFactory2.provideSubscriptionStateInPreferences(appModule, application)

    /** AppModule2.provideIsPremiumActiveUseCase: asks the purchase manager on each call, so one serves all. */
    internal val isPremiumActive: app.interactors.BillingStatusChecker by lazy { app.di4.ScoreFactory.provide(appModule2, purchaseManager) }

    /** AppModule2.provideTrackConstraintHelper, with the helpers it is made of. */
    override val trackConstraints: TrackConstraints by lazy {
        val billingAccessHelper = app.di4.RuleSetFactory.provide(appModule2, purchaseManager)
        app.di4.TrackRepositoryFactory2.provideTrackConstraints(
            appModule2,
            app.di4.ChartSourceFactory.providePremiumDownloadRules(appModule2, isPremiumActive),
            app.di4.TrackListFactory.provideTrackPlaybackHelper(
                appModule2,
                app.di4.ConstraintsFactory.provide(appModule2, taskMonitorStorage, purchaseManager),
                app.di4.ConstraintRulesFactory.provideConstraintRules(appModule2, purchaseManager)
            ),
            appModule2.provideExplicitContentHelper(explicitConstraintSettings),
            billingAccessHelper,
            app.di4.RuleEngineFactory.provide(
                appModule2,
                billingAccessHelper,
                app.di4.CounterFactory.provideCounter(appModule2, app.di4.PreferencesStoreFactory2.providePermissionStore(appModule2, sharedPreferences))
            ),
            app.di4.ConnectivityFactory.provideTrackClassifier(appModule2),
            app.di4.ImageCacheFactory.provideTrackPlaceConstraint(appModule2, purchaseManager, networkConnectionRepository)
        )
    }

    /** The play queue: its tracks, filtered by [trackConstraints], and their media items. */
    override val playQueueRepository: PlayQueueRepository by lazy {
        app.di.providers3.SettingsFactory.provide(app.di.providers3.PlayQueueModule(), metadataDataSource, trackConstraints)
    }

    /** AppDataModule.providePlayHistoryDao, providePlayHistoryDataSource, providePlayHistoryRepository. */
    val playHistoryRepository: PlayHistoryRepository
        get() = ResolverFactory.providePlayHistoryRepository(
            appDataModule,
            PlaybackUrlFactory.providePlayHistoryDataSource(
                appDataModule, StreamResolverFactory.providePlayHistoryDao(appDataModule, trackDatabase), playQueueRepository
            )
        )

    /** AppModule3.providePlaylistHistoryUseCase. */
    val playHistoryClearer: PlayHistoryClearer
        get() = app.di4.ArtistFactory.create(playHistoryRepository)

    /** AppModule.providePerformanceMonitoringSettings: whether performance monitoring is on, as the remote config set it. */
    private val performanceMonitoringSwitch: MonitoringSwitch by lazy { PreferenceStoreFactory.provide(appModule, sharedPreferences) }

    /** AppModule.providePerformanceMonitoringReader. */
    val performanceMonitoringSettings: MonitoringReader
        get() = ThemeFactory.create(appModule, performanceMonitoringSwitch)

    /** AppModule.provideDefaultPerformanceSettings: the monitoring service can't be had, so switching it does nothing. */
    val performanceMonitoringService: NoOpMonitoringToggle
        get() = AnalyticsFactory.provide(appModule)

    /** AppModule.provideAppFeatureDependencies: what the ads feature's modules take from the app. */
    private val adsFeatureDependencies: app.ads.di.AdsFeatureDependencies by lazy {
        app.di4.SessionFactory.provide(
            appModule, app.di4.DispatchFactory.provideDispatch(app.di4.HttpClientModule()), sharedPreferences,
            app.di4.EventBusFactory2.provideEventBus(appModule), musicServiceConnection, purchaseManager, taskMonitorStorage,
            application, applicationScope, subscriptionState, timeKeeper, appTimeRepository, appLogger
        )
    }

    /**
     * The ads feature's component (injection.FenveliaComponent) over its modules: the feature's API, the
     * injector of its screens (the audio ad screen, the rewarded video dialog) and the lists' ads presenter.
     */
    internal val adsFeatureInjector: FenveliaComponentBase by lazy {
        FenveliaComponent.builder().setAppModule(adsFeatureDependencies).build()
    }

    /**
     * AdsNetworkModule.createAdPreferences: the ads feature's settings, in the preferences AppModule
     * hands the feature (AppFeatureDependencies.sharedPreferences); the same object is the audio ad settings.
     */
    private val adPreferences: AdSettingsPreferences by lazy { adsFeatureInjector.adPreferences as AdSettingsPreferences }

    /** The ads feature's audio ad player. */
    private val audioAdController: IoDispatcher by lazy { adsFeatureInjector.musicServiceConnection }

    /** The ads feature's controller (AppModule.provideAdsController hands it on from the feature's API), which the music service asks before an action. */
    override val adsController: AdsController by lazy { adsFeatureInjector.adsController }

    /** AppModule3.providePlayerTrackAnalytic. */
    private val playbackStatsTracker: PlaybackStatsTracker
        get() = app.di4.ViewModelFactory.provideViewModel(playQueueRepository, application)

    /** AppModule3.provideTrackStateController. */
    override val trackStateController: TrackStateController
        get() = app.di4.PlaylistDataFactory.provideTrackStateController(playQueueRepository, playbackStatsTracker, playHistoryRepository)

    /** AnalyticsModule.combineLoggers over createLoggers: the app's event log (to logcat, as App.analytics). */
    override val eventLogger: EventLogger by lazy {
        app.di.providers.AnalyticsModule().let { module ->
            app.di.providers.SingleProviderFactory.provideProvider(
                module, app.di.providers.ProviderArrayFactory.provideProviders(module, application, dagger.Lazy { analyticsTracker })
            )
        }
    }

    /** ProviderModule.provideProvider. */
    private val timedEventTracker: TimedEventTracker
        get() = ModuleProviderFactory.provideProvider(providerModule)

    /** AppModule3.providePlayerFirebaseAnalytics. */
    override val trackPlaybackAnalytics: TrackPlaybackAnalytics
        get() = app.di4.ReaderFactory.provideReader(playQueueRepository, eventLogger, timedEventTracker)

    /** AppDataModule.provideAppInfo. */
    override val appInfo: AppInfo2
        get() = ClientFactory.provideClient(appDataModule, application, playQueueRepository)

    /** CurrentTrackModule's in-memory holders, bound to their repository interfaces. */
    val currentPlayingTrackRepository: CurrentPlayingTrackRepository by lazy {
        currentTrackModule.provideCurrentTrackInfoRepository(currentTrackModule.provideCurrentTrackInfoStub())
    }

    val currentPlayingTrackMetaDataRepository: CurrentPlayingTrackMetaDataRepository
        get() = currentTrackModule.provideCurrentTrackInfoEmpty()

    /** What the video-quality SDK is started with: this install's id, its region and the app's id. */
    private val vigoRepository: VigoRepository = object : VigoRepository {
        override fun getClientId(): String = application.packageName

        override fun getRegion(): String = Locale.getDefault().country

        override fun getDeviceId(): String = application.getGlobalId()
    }

    /** The player's video-quality reporting, made ready here and started with each track the music service plays. */
    val vigoInteractor: TrackPlayback by lazy {
        VigoPlayerController.createController(application, vigoRepository, apiService).apply { initialize() }
    }

    /** AppDataModule.provideGeoDataSource: made with the graph, at the app's start. */
    private val appStartTimeRepository: AppStartTimeRepository = appDataModule.provideGeoDataSource(application)

    /** ComponentModule.provideAnalyticsTracker: the services can't be had, events go to logcat. */
    val analyticsTracker: AnalyticsTracker by lazy {
        app.di.provider.ComponentProviderFactory.provide(
            app.di.provider.ComponentModule(), application, app.di4.EventBusFactory2.provideEventBus(appModule)
        )
    }

    /** LoggerModule.provideLogger. */
    val appLogger: AppLogger by lazy { app.di4.SettingsProviderFactory.provide(loggerModule, analyticsTracker) }

    /** AppModule.provideAppInfo: how the app names itself to the API. */
    private val clientInfo: ClientInfoDataClass
        get() = AppContextFactory.provideAudioSession(appModule, application)

    /** UserActivityLoggerModule.provideAnalyticsProvider, with the dependencies it provides. */
    private val analyticsProvider: AnalyticsProvider by lazy {
        userActivityLoggerModule.provideAnalyticsProvider(
            app.di4.PlayerFactory.provide(
                userActivityLoggerModule,
                appStartTimeRepository,
                SchedulerFactory.provide(appModule),
                appLogger,
                application,
                clientInfo
            )
        )
    }

    /** AppModule3.providePremiumNotifyInteractor over providePremiumNotifyStorage (unscoped, as there). */
    private val premiumNotifyInteractor: PremiumNotifyInteractor
        get() = app.di4.ServiceStateFactory.provideServiceState(app.di4.PreferencesStoreFactory.providePreferencesStore(sharedPreferences))

    /** AppModule3.provideNeedPremiumNotify: whether the premium offer should be shown. */
    val needPremiumNotifyUseCase: PremiumNotifyCheck
        get() = app.di4.RouterFactory.create(premiumNotifyInteractor)

    /** AppModule3.provideNavigationMenuPremium: whether the drawer's button shows its badge. */
    val needShowHamburgerBadgeIconUseCase: BooleanCondition
        get() = app.di4.ProfileApiFactory.provideProfileApi(needPremiumNotifyUseCase)

    /**
     * AppModule3.provideNavigationMenuItems with AppDataModule's disabled items and AppModule3's
     * subscription product and menu titles.
     */
    val navigationDisabledItemIndexInteractor: NavigationMenuInteractor by lazy {
        app.di4.QueueFactory.create(
            SearchResultFactory.create(appDataModule, SettingsStoreFactory.provideRadioSettingsStorage(appDataModule, sharedPreferences)),
            app.di4.ModelFactory.provideBuySubscriptionInteractor(purchaseManager),
            app.di4.WorkerFactory2.create(HttpClientFactory2.create(appDataModule, application))
        )
    }

    /** AppModule.providePersonInfoRepository over providePersonInfoStorage and providePersonInfoWebService. */
    override val personInfoRepository: PersonInfoRepository by lazy {
        ChannelFactory.provideChannel(
            appModule, FileStoreFactory.provideFileStore(appModule, application), TrackerFactory.provideTracker(appModule, apiService)
        )
    }

    /**
     * AppModule.provideLoginInteractor: the signed-in person. AppDataModule's token repository is
     * DelegatingTokenProvider over the app's tokens; the session is ApiFactory's (App.Component).
     */
    override val personInfoInteractor: PersonInfoInteractor by lazy {
        RepositoryFactory.provideRepository(
            appModule,
            personInfoRepository,
            application.component.getHttpClient2(),
            appDataModule.provideTokenRepository(tokenDataSource)
        )
    }

    /** AppModule.providePlayerPreferencesDataSource: the repeat and shuffle modes as stored. */
    override val playerSettings: PlayerPreferencesDataSource by lazy { PreferencesFactory.providePreferences(appModule, sharedPreferences) }

    /** AppModule.providePlayerPreferences. */
    override val playerModes: PlayerModes by lazy { PlayerStateFactory.providePlayerModes(appModule, playerSettings) }

    /**
     * AppModule3.providePlayerConnection: one connection to the music service for every player
     * screen. Its third argument is the ads feature's audio ad player.
     */
    override val musicServiceConnection: MusicServiceConnection by lazy {
        app.di4.PlaybackFactory.provide(application, playerModes, javax.inject.Provider<IoDispatcher> { audioAdController }, analyticsSink)
    }

    /** AppModule3.provideLogSink: records the user's activity events through the save worker. */
    private val userActivityEventRecorder: UserActivityEventRecorder by lazy { app.di4.DatabaseFactory.provideDatabase(application) }

    /** AppModule.provideSaveUserActivityLogsUseCase. */
    override val billingManager: BillingManager by lazy { appModule.provideSaveUserActivityLogsUseCase(userActivityEventRecorder) }

    // search: the search screen's subcomponent; the events subcomponent, which injects nothing yet.
    override val searchFactory: SearchComponent.Factory get() = SearchGraph(this)
    override val eventsFactory: EventsComponent.Factory = object : EventsComponent.Factory { override fun create() = object : EventsComponent {} }

    // account: the sign-in methods, person info and e-mail sign-up screens, and the auth chain they share
    /** AuthDataModule.provideAuthRepository over provideAuthService and provideDeviceIdDataSource (unscoped). */
    internal val authRepository: app.sync.wrappers.ExternalAuthRepository
        get() = app.authorization.di.AuthDataModule().let { module ->
            app.authorization.di.ProvideStorageFactory.provideStorage(
                module,
                app.authorization.di.ProvideNetworkFactory.provideNetwork(
                    module, tokenDataSource, apiService, app.authorization.di.ProvideResolverFactory.provideResolver(module, contentResolver)
                ),
                tokenDataSource, personInfoRepository, application.component.getHttpClient2(),
            )
        }

    /** AuthDataModule.provideAuthInteractor. */
    internal val authInteractor: auth.AuthInteractor
        get() = app.authorization.di.ProvideCacheFactory.provideCache(app.authorization.di.AuthDataModule(), authRepository, networkConnectionRepository)

    /** The sign-up's input checks: InputValidator over the server's person registration (the checks call no RemoteApi). */
    internal val inputValidator: auth.validation.InputValidator
        get() = auth.validation.InputValidator(
            object : remote.RemoteApi {}, app.repository.ServerPersonRegistrationRepository(apiService, tokenDataSource)
        )

    override val authorizationMethodsActivityInjector: app.authorization.di.AuthorizationMethodsActivityInjector
        get() = AuthorizationMethodsGraph(this)

    override val personInfoFactory: personinfo.di.PersonInfoComponent.Factory
        get() = PersonInfoGraph(this)

    override fun registrationByEmailComponent(): signup.RegistrationByEmailComponent = RegistrationByEmailGraph(this)

    override fun registrationComponent(): signup.RegistrationComponent = RegistrationGraph(this)

    /** AppModule.providePremiumDurationSettings: the free premium's length as stored. */
    internal val premiumDurationSettings: premium.PremiumDurationSettings by lazy {
        UserSettingsFactory.providePremiumDurationSettings(appModule, sharedPreferences)
    }

    /** AppModule3.providePremiumNotifier. */
    internal val premiumNotifier: app.premium.domain.PremiumNotifyRunnable
        get() = app.di4.SubscriptionFactory.create(premiumNotifyInteractor)

    override val premiumScreenInjector: app.premium.di.PremiumScreenInjector
        get() = PremiumGraph(this)

    /** AuthProvider.createConnectedRepository: the phone sign-in over the auth repository, which is the phone sign-up gateway too. */
    internal val phoneSignInUseCase: app.phoneauth.PhoneSignInUseCase
        get() = app.auth.di.ServiceProvider.provideService(
            app.auth.di.AuthProvider(), authRepository as app.phoneauth.PhoneSignUpGateway, networkConnectionRepository
        )

    override val phoneAuthRouterFactory: app.auth.di.PhoneAuthRouter.Factory
        get() = PhoneAuthGraph(this)

    override val authorizationActivityInjector: app.authorization.di.AuthorizationActivityInjector
        get() = AuthorizationGraph(this)

    override val phoneNumberBindingActivityInjector: app.authorization.di.PhoneNumberBindingActivityInjector
        get() = PhoneNumberBindingGraph(this)

    // graph: the members of AppComponent that no screen's part owns
    /** The media cache is a marker type: no module provides more than the type. */
    override val mediaCache: player.MediaCache = object : player.MediaCache {}

    /** The storage manager is a marker type as well. */
    override val storageManager: storage.StorageManager2 = object : storage.StorageManager2 {}

    /** AppModule.provideConnectionQualityMonitoringSettings. */
    private val connectionQualityMonitoringSettings: connection.ClockSource by lazy {
        SettingsFactory2.provideClockSource(appModule, sharedPreferences)
    }

    /** AppModule.provideCellularWarningSettings over provideCellularWarningPreferences. */
    private val warningReader: prefs.WarningReader by lazy {
        SyncFactory.provide(appModule, PrefsSessionFactory.provide(appModule, sharedPreferences))
    }

    /** AppModule.provideAppTimeRepository over provideAppTimeDataSource. */
    private val appTimeRepository: app.domain.AppTimeRepository by lazy {
        ReporterFactory.provide(appModule, LocalStorageFactory.provide(appModule, sharedPreferences))
    }

    /** AppModule.provideCacheStore. */
    private val adTimestampStore: app.belmeria.AdTimestampStore by lazy { PreferencesFactory2.provideCacheStore(appModule, sharedPreferences) }

    /** AppModule.provideSessionPreferences as PlaybackHistoryFactory binds it: the location dialog's settings. */
    private val dialogAdConfig: app.dialog2.DialogAdConfig by lazy { PlaybackHistoryFactory.provideDialogAdConfig(appModule, sharedPreferences) }

    /** AppModule.provideAnalyticsTracker: what sharing tells the API. */
    private val shareConfig: app.share.ShareConfig by lazy {
        AppServiceFactory.provideApiFeature(appModule, application, apiService, globalIdProvider, appLogger)
    }

    /** The config App starts with: a config answer with no constraint rules and no possessors. */
    private val configSource: mu.ConfigSource by lazy { config.AppConfig() }

    /** Marker types: no module provides more than the type. */
    private val bindingSource: binding.BindingSource = object : binding.BindingSource {}
    private val serviceComponent: service.ServiceComponent = object : service.ServiceComponent {}
    private val stateHolder: state.StateHolder = object : state.StateHolder {}
    private val audioFocusHandler: playback.AudioFocusHandler = object : playback.AudioFocusHandler {}
    private val playbackHandler: playback.PlaybackHandler = object : playback.PlaybackHandler {}

    /**
     * App's members, set through its members injector (com.app.AppBindings) as a generated injectApp
     * does; the start, playback and ads toggles are the monitoring service, which can't be had.
     */
    override fun injectApp(application: App) {
        AppBindings.injectWarningReader(application, Provider { warningReader })
        AppBindings.injectWorkerFactory(application, Provider { workerFactory })
        AppBindings.injectAppSettings(application, Provider { appSettings })
        AppBindings.injectConfigSource(application, configSource)
        AppBindings.injectBindingSource(application, Provider { bindingSource })
        AppBindings.injectAppTimeRepository(application, Provider { appTimeRepository })
        AppBindings.injectDriveBackupScheduler(application, driveBackupScheduler)
        AppBindings.injectServiceComponent(application, Provider { serviceComponent })
        AppBindings.injectClockSource(application, Provider { connectionQualityMonitoringSettings })
        AppBindings.injectTrackConstraints(application, Provider { trackConstraints })
        AppBindings.injectDialogAdConfig(application, Provider { dialogAdConfig })
        AppBindings.injectStartupToggle(application, Provider { performanceMonitoringService })
        AppBindings.injectMonitoringSwitch(application, Provider { performanceMonitoringSwitch })
        AppBindings.injectEventLogger(application, Provider { eventLogger })
        AppBindings.injectTimedEventTracker(application, Provider { timedEventTracker })
        AppBindings.injectPlaybackToggle(application, Provider { performanceMonitoringService })
        AppBindings.injectAudioFocusHandler(application, audioFocusHandler)
        AppBindings.injectNetworkStateManager(application, Provider { networkStateManager })
        AppBindings.injectAdTimestampStore(application, Provider { adTimestampStore })
        AppBindings.injectShareConfig(application, Provider { shareConfig })
        AppBindings.injectListStore(application, Provider { application.possessorsConstraintsReadableRepository })
        AppBindings.injectPlaylistTrackRepository(application, Provider { playlistStorage })
        AppBindings.injectStateHolder(application, Provider { stateHolder })
        AppBindings.injectTimeRepository(application, Provider { timeKeeper })
        AppBindings.injectConfigLevel(application, Provider { configLevel })
        AppBindings.injectAdsToggle(application, Provider { performanceMonitoringService })
        AppBindings.injectTokenDataSource(application, Provider { tokenDataSource })
        AppBindings.injectPlaybackHandler(application, playbackHandler)
    }

    /** PlayQueueModule.providePlayQueueRepository: the play queue's use cases. */
    override val playQueueInteractor: app.flags.mapping.PlayQueueInteractor
        get() = app.di.providers3.ModuleInstanceFactory.provide(app.di.providers3.PlayQueueModule(), playQueueRepository)

    /** AppodealModule's interstitial source, which asks the ad network before showing. */
    override val permissionChecker: PermissionChecker by lazy { adsFeatureInjector.permissionChecker }

    /** SettingsFactory.createSettingsManager over createSettingsBuilder's BackupPermissionStore: backs up the library a minute after the user's last change. */
    override val driveBackupScheduler: app.bridge.DriveBackupScheduler by lazy {
        app.settings.SettingsFactory().run {
            createSettingsManager(provideSettings(createSettingsBuilder(sharedPreferences)))
        }
    }

    /** AppDataModule.provideCacheStore: the backup scheduler. */
    override val cacheStore: app.bridge.CacheStore
        get() = appDataModule.provideCacheStore(driveBackupScheduler)

    /** The API client's session (ApiFactory's, as App.Component hands it out). */
    override val httpClient: httpclient.HttpClient2
        get() = application.component.getHttpClient2()

    /** AppModule3.provideFileLogger: schedules the periodic sending of the user's activity events. */
    override val workScheduler: useractivity.PlaybackService
        get() = app.di4.AppModule3.provideFileLogger(application, appLogger)

    /** The ads feature's settings (AdsNetworkModule.createAdPreferences) as the ad adapters' retry limits. */
    override val retryPolicy: settings.RetryPolicy
        get() = adPreferences

    /** AdViewFactory.create over the ads feature's settings. */
    override val volumeController: app.listener.VolumeController
        get() = app.ads4.AdViewFactory().create(adPreferences, application)

    /** The equalizer over the platform's audio effect, one for the app. */
    override val equalizer: Equalizer by lazy { Equalizer() }

    /** AppDataModule.provideDownloadQueueSource. */
    override val downloadQueueSource: app.downloadqueue.DownloadQueueSource
        get() = ExecutorFactory2.provideExecutor(appDataModule, trackDatabase)

    /** AppModule.provideStorageAccess: whether a network connection is up. */
    override val networkConnectionRepository: app.cipher.StatusCheck by lazy { AppStateFactory.provideStorageAccess(appModule, application) }

    /** AppDataModule.provideDialogPresenter over provideDialogManager: tells the user why a track is refused. */
    private val rejectNotifier: app.dialog.DialogPresenter<net.solnoto.core.model.Track>
        get() = TrackRepositoryFactory.provide(appDataModule, appDialogHost)

    /**
     * AppDataModule.provideDialogManager, held once for the app: the track dialogs show on the screen
     * the app last created or resumed, which [dialogHostCallbacks] (registered by App) tell it.
     */
    internal val appDialogHost: app.dialog3.DialogHost by lazy { TrackSourceFactory.provide(appDataModule) }

    /** Hands [appDialogHost] each screen the app creates or resumes. */
    internal val dialogHostCallbacks: android.app.Application.ActivityLifecycleCallbacks =
        object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {
                (activity as? androidx.appcompat.app.AppCompatActivity)?.let { appDialogHost.onScreenCreated(it) }
            }

            override fun onActivityResumed(activity: android.app.Activity) {
                (activity as? androidx.appcompat.app.AppCompatActivity)?.let { appDialogHost.onScreenResumed(it) }
            }

            override fun onActivityStarted(activity: android.app.Activity) {}

            override fun onActivityPaused(activity: android.app.Activity) {}

            override fun onActivityStopped(activity: android.app.Activity) {}

            override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {}

            override fun onActivityDestroyed(activity: android.app.Activity) {}
        }

    /** AppModule3.providePlaybackStateProcessor: plays or pauses a clicked track. */
    override val playTrackHandler: app.track.PlayTrackHandler
        get() = app.di4.ChartRepositoryFactory.providePlayTrackHandler(musicServiceConnection, trackConstraints, rejectNotifier, trackStateController, trackPlaybackAnalytics)

    /** AppModule3.provideAdPlaybackController with AppModule2.provideIsPremiumActiveUseCase; the graph binds no ad listener for it. */
    override val downloadTrackClickHandler: app.track.DownloadTrackClickHandler
        get() = app.di4.ServiceBundleFactory.provideDownloadTrackClickHandler(
            eventLogger, trackConstraints, cacheStore, rejectNotifier,
            isPremiumActive, null, application
        )

    /**
     * The remote config, as AppModule chains its levels (provideNextLevelInfo, provideAdsLoader,
     * provideNextLevelConfig, under the config levels' names): the server's options, written into
     * the settings they switch, kept for a day. The main screen fetches it.
     */
    override val remoteConfig: remoteconfig.RemoteConfig by lazy { remoteconfig.RemoteConfig(configLevel) }

    /** AppModule.provideTimeKeeper. */
    internal val timeKeeper: time.TimeRepository by lazy { appModule.provideTimeKeeper() }

    /** The remote config's levels, the first of which is the cached one. */
    private val configLevel: remoteconfig.ConfigLevel by lazy {
        AdsFactory.provideConfigLevel(
            appModule,
            PlaybackSessionFactory.provideCachedConfigLevel(
                appModule,
                NotificationFactory.provide(
                    appModule,
                    application,
                    DispatcherFactory.provideDispatcher(appModule, timeKeeper, apiService),
                    adPreferences,
                    performanceMonitoringSwitch,
                    application.possessorsConstraintsReadableRepository,
                    connectionQualityMonitoringSettings,
                    clickDownloadPreferences,
                    premiumDurationSettings,
                    DownloadFactory.provide(appModule, analyticsProvider)
                ),
                timeKeeper
            )
        )
    }

    /** The ads feature's download click settings (AdsNetworkModule.createAdSettings). */
    private val clickDownloadPreferences: settings.IntervalListener by lazy { adsFeatureInjector.clickDownloadPreferences }

    /**
     * The in-app update fragment's use cases: AppModule3.provideInAppUpdateApi and provideInAppUpdateManager over
     * InAppUpdateModule's feature API (CacheEntryFactory over StorageLocationFactory), whose component
     * (component.DaggerAppComponent) makes the update manager over the update preferences. The store's update
     * service can't be had here, so no update is ever found and no update flow starts.
     */
    override fun injectBaseInAppUpdateFragment(baseInAppUpdateFragment: app.ui.update.AppUpdateFragment) {
        val inAppUpdateFeatureApi = app.di4.InAppUpdateModule().let { module ->
            app.di4.CacheEntryFactory.provideCacheEntry(module, app.di4.StorageLocationFactory.provideStorageLocation(module, application))
        }
        baseInAppUpdateFragment.updateUseCase = app.di4.AppModule3.provideInAppUpdateApi(inAppUpdateFeatureApi)
        baseInAppUpdateFragment.completeUpdateUseCase = app.di4.AppModule3.provideInAppUpdateManager(inAppUpdateFeatureApi)
    }

    /**
     * The download service's fields, set through its members injector (app.download.DownloadServiceInjector),
     * as AppProvidersModule's provide methods and the graph's make them: the track repository is AppDataModule.provideTrackRepository's, the stream encrypter
     * EncryptionModule.provideOutputStreamEncrypter's.
     */
    override fun createDownloadServiceInjector(module: app.download.di.AppProvidersModule): app.download.di.DownloadServiceInjector =
        object : app.download.di.DownloadServiceInjector {
            override fun injectInto(downloadService: com.app.download.DownloadService) {
                app.download.DownloadServiceInjector.injectDownloadRepository(downloadService, app.download.di.ConfigServiceFactory.provide(
                    module,
                    appLogger, application, app.download.di.ContextServiceFactory.provide(module, application, tokenDataSource)
                ))
                app.download.DownloadServiceInjector.injectTrackRepository(downloadService, localTrackRepository)
                app.download.DownloadServiceInjector.injectBillingRepository(downloadService, purchaseManager)
                app.download.DownloadServiceInjector.injectStreamOpener(downloadService, app.download.di.DocumentWriterFactory.provide(
                    module,
                    encryptionModule.provideOutputStreamEncrypter(encryptionModule.provideStringCipherOutput(stringCipher)),
                    contentResolver
                ))
                app.download.DownloadServiceInjector.injectFileCreateHelperProvider(downloadService, app.download.di.SettingsFactory.provide(module))
                app.download.DownloadServiceInjector.injectTrackDownloadHelper(downloadService, app.download.di.RulesFactory.provide(module, isPremiumActive))
                app.download.DownloadServiceInjector.injectAppLogger(downloadService, appLogger)
            }
        }

    /**
     * The create-playlist dialog's presenter: PlaylistDiModule.providePlaylistInteractor over
     * AppDataModule's playlist data source and PlaylistModule's playlist contents.
     */
    override val dialogHandlerFactory: app.playlist.di2.DialogHandler.Factory = object : app.playlist.di2.DialogHandler.Factory {
        override fun create() = object : app.playlist.di2.DialogHandler {
            override fun onDialog(dialog: createplaylist.CreatePlaylistDialog) {
                val module = app.playlist.di2.PlaylistDiModule()
                dialog.setPresenter(
                    app.playlist.di2.SessionProvider.providePlaylistInteractor(
                        module,
                        app.playlist.di2.DataSourceProvider.providePlaylistRepository(
                            module, AnalyticsFactory2.create(appDataModule, trackDatabase), playlistStorage
                        ),
                        eventLogger
                    )
                )
            }
        }
    }

    /**
     * The add-to-playlist dialog's presenter over the user's playlists (from the content provider)
     * and PlaylistModule's playlist contents.
     */
    override val dialogPresenterFactory: app.dialogs.DialogPresenter.Factory = app.dialogs.DialogPresenter.Factory {
        object : app.dialogs.DialogPresenter {
            override fun attach(dialog: app.playlist.dialog2.AddToPlaylistDialogFragment?) {
                app.playlist.dialog2.PresenterInjector.attachPresenter(
                    dialog,
                    app.playlist.dialog2.AddToPlaylistPresenter(
                        app.playlist.dialog.PlaylistDialogInteractor(
                            app.playlist.dialog.ContentResolverPlaylistSource(contentResolver, resources),
                            playlistStorage
                        ),
                        cacheStore, dialogHost, eventLogger
                    )
                )
            }
        }
    }

    /**
     * GenresFeatureModule.provideGenresFeatureApi (through its factory) over the feature's dependencies:
     * the main Retrofit and the toTracks mapping (AppDataModule's track list mapper), read at each use
     * so that App's start makes no Retrofit (the module's provideGenresFeatureDependencies takes the
     * Retrofit as a value). A singleton the graph made at start: App reads it in onCreate, before any
     * genres screen.
     */
    internal val genresFeatureApi: genres.GenresComponent by lazy {
        app.di4.StreamSourceFactory.provideGenresFeatureApi(app.di4.GenresFeatureModule(), object : genres.di.GenresDependencies {
            override val retrofit: Retrofit get() = mainRetrofit
            override val trackMapper: app.model.TrackMapper get() = this@DaggerAppComponent.trackMapper
        })
    }

    /** The radio and notification-settings subcomponents inject nothing. */
    override val radioFactory: radio.RadioComponent.Factory =
        object : radio.RadioComponent.Factory { override fun create() = object : radio.RadioComponent {} }

    override val notificationsFactory: notifications.NotificationsComponent.Factory =
        object : notifications.NotificationsComponent.Factory { override fun create() = object : notifications.NotificationsComponent {} }

    // musicset: the music set list's subcomponent, the music set screen's injector, the play history list
    override val obreLioFactory: app.obrelio.di.ObreLioComponent.Factory get() = ObreLioGraph(this)
    override val musicSetDetailFactory: app.factory.MusicSetDetailInjector.Factory get() = MusicSetDetailGraph(this)

    /** FeatureModule.provideHistoryPresenter over the play history repository; the list's shared dependencies. */
    internal fun injectPlayHistoryFragment(fragment: app.playhistory.PlayHistoryFragment) {
        app.playhistory.ListenerSetters.setTrackListener(fragment, app.di.SyncProvider.provideSync(
            app.di.FeatureModule(), playQueueInteractor, playHistoryRepository, playTrackHandler, downloadTrackClickHandler
        ))
        app.playhistory.ListenerSetters.setPlaybackListener(fragment, contentListDependencies)
    }

    // ads: the lists' ads presenter
    /**
     * RewardedAdModule.createAdsInteractor over AdsRepositoryModule.createAdInteractor (createBannerPriority over
     * AppodealModule's banner source map, createBannerRepository, createNativeRepository over AppodealModule's native
     * source, createShowCounter) and the feature's interstitials, as the ads feature's component makes it.
     */
    internal val adPresenter: ads.AdPresenter by lazy { adsFeatureInjector.adPresenter }

    // billing: the billing screens' injector (BillingGraph.kt)
    override val billingInjectorFactory: app.billing.injection.BillingInjector.Factory get() = BillingGraph(this)

    /** The older subscription screens' injector (App.billingInjector): the billing graph as their injector. */
    val billingActivityInjector: com.app.billing.di.BillingActivityInjector get() = BillingGraph(this)

    /** The offer screen's injector (BillingOfferGraph.kt). */
    val billingComponent: BillingOfferGraph get() = BillingOfferGraph(this)

    /** The subscription sync screen's injector (SyncSubscriptionGraph.kt). */
    fun syncSubscriptionComponent(): SyncSubscriptionGraph = SyncSubscriptionGraph(this)

    /** The live set proxy screen's injector (ProxyLivesetGraph.kt). */
    fun proxyLivesetComponent(): ProxyLivesetGraph = ProxyLivesetGraph()

    /** AppDataModule.provideUserGeoRepository over provideUserGeoApi. */
    internal val userGeoRepository: cache.CacheRequest by lazy {
        RequestFactory.create(appDataModule, HttpClientFactory.provide(appDataModule), tokenDataSource)
    }

    // player: the player screen's presenters (PlayerViewGraph)
    override fun playerViewComponent(): net.solnoto.mobile.ui.di.PlayerViewComponent = PlayerViewGraph(this)

    // list: the home lists' dependencies, the track menu, the artist screen, the daily playlist, the list injector
    /** NetworkModule.provideNetworkStateManager. */
    internal val networkStateManager: network.NetworkStateManager by lazy { app.di4.HelperFactory.provideHelper(app.di4.NetworkModule(), application) }

    /** AppModule2.provideSettingsInterface over providePreferencesSettingsStorage: the explicit-content switch. */
    internal val explicitConstraintSettings: app.prefs.ExplicitConstraintSettings
        get() = app.di4.ExecutorSourceFactory.provideExecutorSource(appModule2, appModule2.providePreferencesSettingsStorage(sharedPreferences))

    /** AppModule.provideLocalStorage. */
    internal val trackDatabase: app.cipher.TrackDatabase
        get() = ImageCacheFactory2.provideTrackDatabase(appModule, application)

    /** AppModule.provideGlobalIdProvider: the App. */
    internal val globalIdProvider: app.playback.GlobalIdProvider
        get() = PlaylistProvider2.provide(appModule)

    /**
     * TopFeatureModule.provideTopFeature over provideTopFeatureDependencies (the main Retrofit, the logger and
     * AppDataModule.provideTrackListMapper): the popular tracks' feature, made once by its holder.
     */
    internal val topFeature: app.topfeature.TopFeature by lazy {
        app.di4.TopFeatureModule().let { module ->
            app.di4.ArtworkLoaderFactory.provideTopFeature(
                module,
                app.di4.ArtistRepositoryFactory.provideTopFeatureDependencies(module, mainRetrofit, appLogger, trackListMapper)
            )
        }
    }

    /** AppDataModule.provideTrackListMapper (TrackListMapper: the toTracks mapping) as the music sets' and genres' TrackMapper. */
    internal val trackMapper: app.model.TrackMapper = object : app.model.TrackMapper {
        override fun mapTracks(tracksDto: List<net.solnoto.core.model.dto.track.TrackDto>): List<net.solnoto.core.model.Track> =
            trackListMapper.map(tracksDto)
    }

    /** AppDataModule.provideTrackListMapper: keeps no state, so the top feature and [trackMapper] share one. */
    private val trackListMapper: core.TrackMapper by lazy { appDataModule.provideTrackListMapper() }

    /**
     * ObreLioModule.provideObreLioFeature over provideObreLioFeatureDependencies: the music sets component
     * (app.di6), made once by its holder over the main Retrofit.
     */
    internal val musicSetsComponent: musicset.api.MusicSetsComponentApi by lazy {
        app.di4.ObreLioModule().let { module ->
            app.di4.SearchProviderFactory.provideSearchProvider(
                module, app.di4.ProviderSourceFactory.provideSource(module, mainRetrofit, appLogger, trackMapper)
            )
        }
    }

    /** AppModule.provideMainDispatcher: the main Retrofit (ApiFactory's). */
    internal val mainRetrofit: retrofit2.Retrofit
        get() = ScopeFactory.provideScope(appModule)

    /** AdvertisingModule.provideAdvertisingPresenter. */
    internal val advertisingAdapterDependencies: app.tracks.AdvertisingAdapterDependencies
        get() = app.di4.AdapterFactory.provideAdapter(app.di4.AdvertisingModule(), adPresenter, retryPolicy)

    /** AdvertisingModule.provideTrackArrayAdapter over provideTrackArrayAdapterDependencies and provideSolnotoListDependencies. */
    internal val contentListDependencies: app.content.ContentListDependencies
        get() = app.di4.AdvertisingModule().let { module ->
            app.di4.SearchRequestFactory.create(
                module,
                app.di4.PlayerControllerFactory.create(
                    module,
                    trackConstraints,
                    // AppModule3.providePreferencesStorage
                    app.di4.AppModule3.providePreferencesStorage(sharedPreferences),
                    advertisingAdapterDependencies
                ),
                app.di4.SearchSessionFactory.create(module, musicServiceConnection, networkStateManager, appLogger),
                networkStateManager
            )
        }

    override val fragmentInjectorFactory: app.di.FragmentInjectorComponent.Factory get() = FragmentInjectorGraph(this)
    override val trackMenuFactory: trackmenu.TrackMenuComponent.Factory get() = TrackMenuGraph(this)
    override val artistTracksFactory: app.di5.ArtistTracksComponent.RadioComponentFactory get() = ArtistTracksGraph(this)
    override val dorveLioFactory: app.dorvelio.di.DorveLioComponent.Factory get() = DorveLioGraph(this)

    /** AdvertisingModule's artist tracks repository over the API's artist pages. */
    override fun injectArtistTracksFragment(artistTracksFragment: artist.ArtistTracksFragment) {
        val module = app.di4.AdvertisingModule()
        artist.FragmentFieldSetter.setCache(artistTracksFragment, contentListDependencies)
        artist.FragmentFieldSetter.setDispatcher(
            artistTracksFragment, app.di4.DownloadCacheFactory.create(module, app.di4.MapperFactory.provideMapper(module, apiService))
        )
        artist.FragmentFieldSetter.setSettings(artistTracksFragment, playQueueInteractor)
        artist.FragmentFieldSetter.setCoordinator(artistTracksFragment, downloadTrackClickHandler)
        artist.FragmentFieldSetter.setPlayer(artistTracksFragment, playTrackHandler)
    }

    // playlist: the playlists screens' bindings (the rest is in PlaylistGraph.kt)
    /** PlaylistModule.providePlaylistContentInteractor. */
    override val playlistStorage: app.playlist.repository.PlaylistTrackRepository
        get() = playlistContentInteractor

    /** AppDataModule.provideDialogManager. */
    override val dialogHost: app.dialog3.DialogHost
        get() = appDialogHost

    /** The library subcomponent: no screen takes anything from it yet. */
    override val libraryFactory: library.LibraryComponent.Factory = object : library.LibraryComponent.Factory {
        override fun create(): library.LibraryComponent = object : library.LibraryComponent {}
    }

    /** The recommendations subcomponent: no screen takes anything from it yet. */
    override val recommendationsFactory: recommendations.RecommendationsComponent.Factory =
        object : recommendations.RecommendationsComponent.Factory {
            override fun create(): recommendations.RecommendationsComponent = object : recommendations.RecommendationsComponent {}
        }

    // main: the main screen's injector, its settings, the screens with nothing injected, the music scan
    override fun createMainActivityInjector(routerModule: di.MainActivityModule): MainActivityInjector =
        object : MainActivityInjector {
            override fun injectMainActivity(mainActivity: com.app.ui.activity.MainActivity) =
                di.MainActivityComponent(routerModule).inject(mainActivity)
        }

    /** AdsNetworkModule.createAdPreferences: the app's settings are the ads feature's. */
    override val appSettings: settings.AppSettings
        get() = adPreferences

    /**
     * The settings' music scan and explicit-content switch (no module provides the controller: made here) over
     * AppModule2.provideSettingsAccessor and the play queue.
     */
    internal val musicScanController: music.scan.MusicScanController by lazy {
        music.scan.MusicScanControllerImpl(
            app.di4.SearchServiceFactory.provideSettingsAccessor(appModule2, appModule2.providePreferencesSettingsStorage(sharedPreferences)),
            playQueueRepository,
            application
        )
    }

    override fun injectSettingsActivity(settingsActivity: com.app.ui.activity.SettingsActivity) {
        settingsActivity.musicScanController = musicScanController
        settingsActivity.explicitConstraintSettings = explicitConstraintSettings
    }

    /** BaseFragmentActivity has no injected fields. */
    override fun injectBaseFragmentActivity(baseFragmentActivity: com.app.ui.activity.BaseFragmentActivity) {}

    /**
     * The constraint dialog's listener (written by graph): ModuleFactory's providers make the
     * dialog's presenter over the track's rules and its click router; the rewarded video is offered
     * to those who haven't paid.
     */
    override fun createConfigListener(module: app.module.ModuleFactory): app.module.ConfigListener =
        app.module.ConfigListener { view ->
            val repository = app.module.TrackRepositoryProvider.provide(module, apiService, tokenDataSource, resources, application)
            view.setPresenter(
                app.constraint.RejectsPresenter(
                    app.module.PlayerProvider.provide(module, repository, networkConnectionRepository, app.module.StoreProvider.provide(module)),
                    app.module.FormatterProvider.provide(module, resources),
                    app.domain.RewardedButtonUseCase { !purchaseManager.isPurchased() }
                )
            )
            view.setConstraintRouter(app.module.HelperProvider.provide(module))
        }

    /** DecoderModule.provideDecryptingDecoder over provideTrackDecoder, provideEncryptedStreamOpener, EncryptionModule.provideInputStreamDecrypter. */
    internal val musicLibrarySync: app.service.MusicLibrarySync by lazy {
        app.di4.DecoderModule().let { module ->
            app.di4.ThumbnailFactory.provideThumbnailProvider(module, app.di4.FileThumbnailFactory.provideTrackDecoder(module, app.di4.FileStreamFactory.provideEncryptedStreamOpener(
                module, app.di4.StreamDecoderFactory.provideInputStreamDecrypter(encryptionModule, stringDecryptor)
            )))
        }
    }

    /** AppDataModule.provideTrackRepository. */
    internal val localTrackRepository: app.data.track.TrackRepository
        get() = appDataModule.provideTrackRepository(
            CacheFactory.provideCache(appDataModule, apiService, globalIdProvider, application), trackDatabase
        )

    /**
     * AppModule.provideWorkerFactory over the graph's map of worker creators: each worker class the
     * app enqueues, with the creator that builds it.
     */
    @Suppress("UNCHECKED_CAST")
    val workerFactory: DelegatingWorkerFactory by lazy {
        WorkerFactoryBinding.provideWorkerFactory(
            appModule,
            mapOf<Class<out ListenableWorker>, Provider<WorkerCreator>>(
                UserActivityEventSaveWorker::class.java to Provider { UserActivityEventSaveWorkerCreator(analyticsProvider) },
                UserActivityEventSendWorker::class.java to Provider { UserActivityEventSendWorkerCreator(analyticsProvider) },
                NotificationWorker::class.java to
                    NotificationWorkerProvider.provide(NotificationWorkerFactory.create { appLogger }) as Provider<WorkerCreator>,
                com.app.data.work.MusicScanWorker::class.java to app.work.MusicScanWorkerBinding.provide(
                    app.work.MusicScanWorkerFactory.create({ musicLibrarySync }, { localTrackRepository }, { appLogger })
                ) as Provider<WorkerCreator>,
            )
        )
    }

    /** The music service is created by the system, so its dependencies are injected after creation. */
    override fun injectMusicService(musicService: MusicService) {
        app.playback.MusicServiceFieldSetters.setPlaybackNotifier(musicService, currentPlayingTrackRepository)
        app.playback.MusicServiceFieldSetters.setServiceListener(musicService, currentPlayingTrackMetaDataRepository)
        app.playback.MusicServiceFieldSetters.setServiceTimer(musicService, playQueueRepository)
        app.playback.MusicServiceFieldSetters.setServiceCallbacks(musicService, metadataDataSource)
    }

    class Builder internal constructor() {
        private var application: App? = null

        fun application(application: App) = apply { this.application = application }

        /**
     * The modules take no settings, so each is made here; the application has no default. AppModule
     * takes the App and the component provider that hands out this graph.
     */
        fun build(): DaggerAppComponent {
            val application = checkNotNull(application) { "App must be set" }
            val injector = app.di.AppComponentHolder()
            return DaggerAppComponent(
                application,
                CurrentTrackModule(),
                MediaDataSourceModule(),
                MediaSourceModule(),
                EncryptionModule(),
                AppModule2(),
                ProviderModule(application),
                LoggerModule(),
                UserActivityLoggerModule(),
                AppDataModule(),
                AppModule(application, injector),
            ).also { injector.appComponent = it }
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
