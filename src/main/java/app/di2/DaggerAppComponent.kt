package app.di2

import ads.AdsController
import ads.appodeal.AppodealConfig
import ads.audio.AudioAdController
import ads.interstitial.CachedInterstitialLoader
import ads.interstitial.InterstitialController
import ads.interstitial.InterstitialPresenter
import ads.presenter.AudioAdPresenter
import ads.presenter.CommonAdPresenter
import ads.provider.FenveliaAdsProvider
import ads.repository.AudioAdRepository
import ads.rewarded.RewardedInteractorImpl
import ads.rewarded2.RewardedVideoDialog
import ads.rewarded2.RewardedVideoDialogPresenter
import ads4.AppodealInterstitialSource
import ads4.AppodealRewardedAd
import app.ads3.PrioritizedProviders
import app.advertising.interstitial.PrioritizedInterstitialLoader
import app.interactors.SdkVersionProvider
import app.rewarded.RewardedAdPresenter
import app.rewarded.RewardedVideoSource
import com.pelrorio.fenvelia.FenveliaRequest
import free.solnoto.net.R
import injection.AdsFeatureInjector
import melrano.AdSettingsPreferences
import net.solnoto.feature.ads.implementation.ui.FenveliaDialogActivity
import permission.PermissionChecker
import settings.EventTypeResolver
import utils.Logger
import analytics.AnalyticsProvider
import analytics.AnalyticsTracker
import analytics.LogcatAnalyticsTracker
import analytics2.EventLogger
import analytics2.TimedEventTracker
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.preference.PreferenceManager
import androidx.work.ListenableWorker
import app.authorization.personinfo.PersonInfoInteractor
import app.authorization.personinfo.PersonInfoInteractorImpl
import app.billing.BillingRepository
import app.billing.ProductSpecificationStore
import app.billing.PurchaseManager
import app.billing.SolnotoBillingDataSource
import app.billing.SubscriptionApi
import app.billing.manager.BillingManager
import app.cipher.CipherDataSourceFactory
import app.cipher.XorDataSourceFactory
import app.crypto.CipherCodec
import app.crypto.Decryptor
import app.di.providers.ModuleProviderFactory
import app.di.providers.ProviderModule
import app.di4.AppModule2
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
import app.mapping.PersonInfoRepositoryImpl
import app.mapping.PersonInfoStorage
import app.mapping.PersonInfoWebService
import app.media.DataSourceFactoryProvider
import app.model.ClientInfoDataClass
import app.monitoring.MonitoringReader
import app.monitoring.MonitoringSwitch
import app.monitoring.NoOpMonitoringToggle
import app.monitoring.PerformanceMonitoringStore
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
import app.player.listeners.PlayerModeStore
import app.player.listeners.PlayerModes
import app.player.listeners.PlayerPreferencesDataSource
import app.player.listeners.SharedPlayerPreferences
import app.playhistory.PlayHistoryClearer
import app.playhistory.PlayHistoryDataSource
import app.playhistory.PlayHistoryRepository
import app.playhistory.PlayHistoryRepositoryImpl
import app.playqueue.data.PlayQueueRepository as PlayQueueRepositoryImpl
import app.premium.domain.GetSubscriptionProductSpecificationUseCase
import app.premium.domain.PremiumNotifyCheck
import app.premium.domain.PremiumNotifyCheckAction
import app.premium.domain.PremiumNotifyInteractor
import app.repository.AppStartTimeRepositoryImpl
import app.retrofit.gson.GsonConverterFactory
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
import dao.PlayHistoryDao
import app.mapper.toTracks
import equalizer.Equalizer
import java.util.Locale
import javax.inject.Provider
import monitoring.TaskMonitorStorage
import monitoring.VigoRepository
import navigation.NavigationMenuItemDisabledRepository
import navigation.NavigationTitlesFromResourcesDataSource
import navigation.NavigationTitlesRepository
import navigation.PremiumMenuPreferences
import navigation2.BooleanCondition
import navigation2.NavigationDisabledItemIndexInteractor
import navigation2.NavigationMenuInteractor
import navigation2.NeedPremiumNotifyCondition
import playback.IoDispatcher
import premium.PremiumNotifyPrefs
import premium.PremiumNotifyRepository
import purchases.PurchaseEventsImpl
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
 * AppModule, AppModule3 and AppDataModule can't compile yet: the bindings of theirs that are here
 * are made as their provide methods make them (named beside each). The class implements
 * [AppComponent] once every type AppComponent names compiles; until then it has the members the
 * built code reads, under AppComponent's names.
 */
class DaggerAppComponent private constructor(
    private val application: App,
    private val currentTrackModule: CurrentTrackModule,
    private val mediaDataSourceModule: MediaDataSourceModule,
    private val mediaSourceModule: MediaSourceModule,
    private val encryptionModule: EncryptionModule,
    private val appModule2: AppModule2,
    private val providerModule: ProviderModule,
    private val loggerModule: LoggerModule,
    private val userActivityLoggerModule: UserActivityLoggerModule,
) : AppComponent {

    /** AppModule.provideContext. */
    override val context: Context
        get() = application

    /** The navigator that deep links open their screens through (DeepLinkComponent's ProviderFromA). */
    override fun createDataSource(): PlaybackActionListener = AppNavigatorImpl(application)

    /** AppModule.provideSolnotoApiClient: the client ApiFactory keeps, so every user shares one. */
    override val apiService: ApiService
        get() = ApiFactory.cachedBaseApi


    /**
     * AppModule.provideTokenDataSource over App's token provider entry: the app's tokens, kept by its
     * token content provider.
     */
    private val tokenDataSource: TokenDataSource by lazy {
        app.token.ProviderTokenStorage(application.tokenEntry, application.contentResolver)
    }

    private val defaultDataSourceFactory: DefaultDataSource.Factory by lazy {
        mediaDataSourceModule.provideDefaultDataSourceFactory(application)
    }

    private val xorDataSourceFactory: XorDataSourceFactory by lazy {
        mediaDataSourceModule.provideZnfDataSource(defaultDataSourceFactory)
    }

    private val cipherDataSourceFactory: CipherDataSourceFactory by lazy {
        mediaDataSourceModule.provideEncryptedDataSource(defaultDataSourceFactory)
    }

    private val stringCipher: CipherCodec<String, String> by lazy {
        encryptionModule.provideStringCipher(encryptionModule.provideEncrypter())
    }

    /** EncryptionModule.provideStringCipherProvider: keys the downloaded encrypted files. */
    private val stringDecryptor: Decryptor<String>
        get() = encryptionModule.provideStringCipherProvider(stringCipher)

    private val uriDataSource: DataSourceFactoryProvider<Uri> by lazy {
        mediaDataSourceModule.provideUriDataSource(
            defaultDataSourceFactory,
            Provider { xorDataSourceFactory },
            Provider { cipherDataSourceFactory },
            stringDecryptor
        )
    }

    /**
     * AppDataModule.provideAnalyticsSink: the player's media source, held once as the queue, the
     * player and the music service must share it.
     */
    override val analyticsSink: AnalyticsSink by lazy { AnalyticsSink(uriDataSource) }

    override val changePlayingMediaSourceInteractor: ChangePlayingMediaSourceInteractor by lazy {
        mediaSourceModule.provideMediaSourceInteractor(analyticsSink)
    }

    /**
     * AppDataModule.provideMetadataDataSource, with AppModule.provideGlobalIdProvider (the App);
     * held once, as the queue and the music service share it.
     */
    val metadataDataSource: MetadataDataSource by lazy {
        MetadataDataSource(
            globalId = application.getGlobalId(),
            tokenDataSource = tokenDataSource,
            mediaSource = analyticsSink,
            changePlayingMediaSourceInteractor = changePlayingMediaSourceInteractor
        )
    }

    /** AppDataModule.provideSolnotoSubscriptionApi. */
    private fun subscriptionApi(): SubscriptionApi = Retrofit.Builder()
        .baseUrl(SubscriptionApi.getBaseUrl())
        .addConverterFactory(GsonConverterFactory.createDefault())
        .build()
        .create(SubscriptionApi::class.java)

    /** AppDataModule.provideBillingRepository: the market is unreachable here, so nothing is ever paid. */
    override val purchaseManager: PurchaseManager by lazy {
        BillingRepository(
            PurchaseEventsImpl(),
            SolnotoBillingDataSource(subscriptionApi(), tokenDataSource),
            ProductSpecificationStore(application),
            application.applicationScope,
            application
        )
    }

    /** AppModule.provideDefaultSharedPreferences. */
    private val sharedPreferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(application)

    /**
     * AppModule.provideTaskMonitorStorage: which activity is resumed and whether the app is in the
     * foreground; App registers it for the activity callbacks at start.
     */
    val taskMonitorStorage: TaskMonitorStorage by lazy { TaskMonitorStorage() }

    /** AppModule2.provideTrackConstraintHelper, with the helpers it is made of. */
    override val trackConstraints: TrackConstraints by lazy {
        val billingAccessHelper = appModule2.provideBillingAccessHelper(purchaseManager)
        appModule2.provideTrackConstraintHelper(
            appModule2.provideTrackDownloadPremiumHelper(appModule2.provideIsPremiumActiveUseCase(purchaseManager)),
            appModule2.provideTrackPlaybackHelper(
                appModule2.provideOnlinePlaybackHelper(taskMonitorStorage, purchaseManager),
                appModule2.provideForegroundPlaybackHelper(purchaseManager)
            ),
            appModule2.provideExplicitContentHelper(
                appModule2.provideSettingsInterface(appModule2.providePreferencesSettingsStorage(sharedPreferences))
            ),
            billingAccessHelper,
            appModule2.provideForegroundNotificationHelper(
                billingAccessHelper,
                appModule2.provideReadableRepository(appModule2.provideReadableStorage(sharedPreferences))
            ),
            appModule2.provideRejectedByPossessorHelper(),
            appModule2.provideTrackPlaceConstraintHelper(purchaseManager, application.getNetworkConnectionRepository())
        )
    }

    /** The play queue: its tracks, filtered by [trackConstraints], and their media items. */
    override val playQueueRepository: PlayQueueRepository by lazy {
        app.di.providers3.PlayQueueModule().provideMetadataRepository(metadataDataSource, trackConstraints)
    }

    /** AppDataModule.providePlayHistoryDao, providePlayHistoryDataSource, providePlayHistoryRepository. */
    val playHistoryRepository: PlayHistoryRepository
        get() = PlayHistoryRepositoryImpl(
            localDataSource = PlayHistoryDataSource(
                playHistoryDao = PlayHistoryDao(sqLiteHelper = application.database),
                playQueueRepository = playQueueRepository
            )
        )

    /** AppModule3.providePlaylistHistoryUseCase. */
    val playHistoryClearer: PlayHistoryClearer
        get() = app.di4.AppModule3.providePlaylistHistoryUseCase(playHistoryRepository)

    /** AppModule.providePerformanceMonitoringSettings: whether performance monitoring is on, as the remote config set it. */
    private val performanceMonitoringSwitch: MonitoringSwitch by lazy { PerformanceMonitoringStore(sharedPreferences) }

    /** AppModule.providePerformanceMonitoringReader. */
    val performanceMonitoringSettings: MonitoringReader
        get() = performanceMonitoringSwitch

    /** AppModule.provideDefaultPerformanceSettings: the monitoring service can't be had, so switching it does nothing. */
    val performanceMonitoringService: NoOpMonitoringToggle
        get() = NoOpMonitoringToggle()

    /**
     * AdsNetworkModule.createAdPreferences: the ads feature's settings, in the preferences AppModule
     * hands the feature (AppFeatureDependencies.sharedPreferences).
     */
    private val adPreferences: AdSettingsPreferences by lazy { AdSettingsPreferences(sharedPreferences) }

    /** AppodealModule.createAppodealConfig (the cache and network switches it reads are in no settings class). */
    private val appodealConfig: AppodealConfig by lazy {
        AppodealConfig.Builder(application.getString(R.string.appodeal_app_key)).build()
    }

    /** AudioAdModule.createAudioAdRequest (AdSettings' limit, audio) and createAudioAdSource. */
    private val audioAdController: AudioAdController by lazy {
        AudioAdController(
            AudioAdRepository(FenveliaAdsProvider(application, FenveliaRequest.Builder().B(adPreferences.getLimit()).D("audio"))),
            adPreferences
        )
    }

    /**
     * AdsRepositoryModule.createInterstitialInteractor over createInterstitialLoader and
     * createInterstitialPriority, with AppodealModule's source map (the house source can't be had)
     * and createNetworkNameProvider, which names Appodeal for every type.
     */
    private val interstitialController: InterstitialController by lazy {
        val sources = hashMapOf<String, PermissionChecker>("appodeal" to AppodealInterstitialSource(appodealConfig, appLogger))
        val resolver = object : EventTypeResolver { override fun resolveEventType(type: String) = "appodeal" }
        val priority = PrioritizedProviders(sources, resolver, "INTERSTITIAL_PRIORITY", appLogger)
        InterstitialPresenter(CachedInterstitialLoader(PrioritizedInterstitialLoader(priority, appLogger), appLogger), adPreferences, appLogger)
    }

    /** AppModule.provideAdsController: the ads feature's controller, which the music service asks before an action. */
    override val adsController: AdsController by lazy {
        CommonAdPresenter(
            audioAdController, interstitialController, musicServiceConnection, adPreferences, purchaseManager,
            taskMonitorStorage, application, application.applicationScope, SdkVersionProvider(application), Logger
        )
    }

    /**
     * The ads feature's screens injector: the audio ad screen's presenter over the audio ad
     * controller, the rewarded video dialog's over RewardedAdModule's chain.
     */
    internal val adsFeatureInjector: AdsFeatureInjector = object : AdsFeatureInjector {
        override fun inject(activity: FenveliaDialogActivity) {
            activity.fenveliaDialogPresenter = AudioAdPresenter(audioAdController)
        }

        override fun inject(dialog: RewardedVideoDialog) {
            dialog.presenter = RewardedVideoDialogPresenter(
                RewardedInteractorImpl(RewardedAdPresenter(RewardedVideoSource(AppodealRewardedAd(appodealConfig))))
            )
        }
    }

    /** AppModule3.providePlayerTrackAnalytic. */
    private val playbackStatsTracker: PlaybackStatsTracker
        get() = app.di4.AppModule3.providePlayerTrackAnalytic(playQueueRepository, application)

    /** AppModule3.provideTrackStateController. */
    override val trackStateController: TrackStateController
        get() = app.di4.AppModule3.provideTrackStateController(playQueueRepository, playbackStatsTracker, playHistoryRepository)

    /** The app's event log (App.analytics). */
    override val eventLogger: EventLogger
        get() = application.analytics

    /** ProviderModule.provideProvider. */
    private val timedEventTracker: TimedEventTracker
        get() = ModuleProviderFactory.provideProvider(providerModule)

    /** AppModule3.providePlayerFirebaseAnalytics. */
    override val trackPlaybackAnalytics: TrackPlaybackAnalytics
        get() = app.di4.AppModule3.providePlayerFirebaseAnalytics(playQueueRepository, eventLogger, timedEventTracker)

    /** AppDataModule.provideAppInfo. */
    override val appInfo: AppInfo2
        get() = AppInfo2(context = application, playQueueRepository = playQueueRepository)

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
    private val appStartTimeRepository: AppStartTimeRepository = AppStartTimeRepositoryImpl(application)

    /** The app's analytics tracker (AppModule.provideAnalyticsTracker): the services can't be had, events go to logcat. */
    val analyticsTracker: AnalyticsTracker by lazy { LogcatAnalyticsTracker() }

    /** LoggerModule.provideLogger. */
    val appLogger: AppLogger by lazy { loggerModule.provideLogger(analyticsTracker) }

    /** AppModule.provideAppInfo: how the app names itself to the API. */
    private val clientInfo: ClientInfoDataClass
        get() = ClientInfoDataClass(
            globalId = application.getGlobalId(),
            clientName = application.appName,
            clientPlatform = "ANDROID"
        )

    /** UserActivityLoggerModule.provideAnalyticsProvider, with the dependencies it provides. */
    private val analyticsProvider: AnalyticsProvider by lazy {
        userActivityLoggerModule.provideAnalyticsProvider(
            userActivityLoggerModule.provideUserActivityLoggerDependencies(
                appStartTimeRepository,
                ApiFactory.cachedStatsRetrofit,
                appLogger,
                application,
                clientInfo
            )
        )
    }

    /** AppModule3.providePremiumNotifyInteractor over providePremiumNotifyStorage (unscoped, as there). */
    private val premiumNotifyInteractor: PremiumNotifyInteractor
        get() = app.di4.AppModule3.providePremiumNotifyInteractor(app.di4.AppModule3.providePremiumNotifyStorage(sharedPreferences))

    /** AppModule3.provideNeedPremiumNotify: whether the premium offer should be shown. */
    val needPremiumNotifyUseCase: PremiumNotifyCheck
        get() = app.di4.AppModule3.provideNeedPremiumNotify(premiumNotifyInteractor)

    /** AppModule3.provideNavigationMenuPremium: whether the drawer's button shows its badge. */
    val needShowHamburgerBadgeIconUseCase: BooleanCondition
        get() = app.di4.AppModule3.provideNavigationMenuPremium(needPremiumNotifyUseCase)

    /**
     * AppModule3.provideNavigationMenuItems with AppDataModule's disabled items and AppModule3's
     * subscription product and menu titles.
     */
    val navigationDisabledItemIndexInteractor: NavigationMenuInteractor by lazy {
        app.di4.AppModule3.provideNavigationMenuItems(
            NavigationMenuItemDisabledRepository(PremiumMenuPreferences(sharedPreferences)),
            GetSubscriptionProductSpecificationUseCase(purchaseManager),
            NavigationTitlesRepository(NavigationTitlesFromResourcesDataSource(application))
        )
    }

    /** AppModule.providePersonInfoRepository over providePersonInfoStorage (PersonInfoStorage.getOrCreate) and providePersonInfoWebService. */
    override val personInfoRepository: PersonInfoRepository by lazy {
        PersonInfoRepositoryImpl(PersonInfoStorage.getOrCreate(application), PersonInfoWebService(apiService))
    }

    /**
     * AppModule.provideLoginInteractor: the signed-in person. AppDataModule's token repository is
     * DelegatingTokenProvider over the app's tokens; the session is ApiFactory's (App.Component).
     */
    override val personInfoInteractor: PersonInfoInteractor by lazy {
        PersonInfoInteractorImpl(
            personInfoRepository,
            application.component.getHttpClient2(),
            DelegatingTokenProvider(tokenDataSource)
        )
    }

    /** AppModule.providePlayerPreferencesDataSource: the repeat and shuffle modes as stored. */
    override val playerSettings: PlayerPreferencesDataSource by lazy { SharedPlayerPreferences(sharedPreferences) }

    /** AppModule.providePlayerPreferences. */
    override val playerModes: PlayerModes by lazy { PlayerModeStore(playerSettings) }

    /**
     * AppModule3.providePlayerConnection: one connection to the music service for every player
     * screen. Its third argument is the ads feature's audio ad player.
     */
    override val musicServiceConnection: MusicServiceConnection by lazy {
        app.di4.AppModule3.providePlayerConnection(application, playerModes, Provider<IoDispatcher> { audioAdController }, analyticsSink)
    }

    /** AppModule3.provideLogSink: records the user's activity events through the save worker. */
    private val userActivityEventRecorder: UserActivityEventRecorder by lazy { app.di4.AppModule3.provideLogSink(application) }

    /** AppModule.provideSaveUserActivityLogsUseCase. */
    override val billingManager: BillingManager by lazy { BillingManager(userActivityEventRecorder) }

    // search: the search screen's subcomponent; the events subcomponent, which injects nothing yet.
    override val searchFactory: SearchComponent.Factory get() = SearchGraph(this)
    override val eventsFactory: EventsComponent.Factory = object : EventsComponent.Factory { override fun create() = object : EventsComponent {} }

    // account: the sign-in methods, person info and e-mail sign-up screens, and the auth chain they share
    /** AuthDataModule.provideAuthRepository over provideAuthService and provideDeviceIdDataSource (unscoped). */
    internal val authRepository: app.sync.wrappers.ExternalAuthRepository
        get() = app.authorization.di.AuthDataModule().let { module ->
            module.provideAuthRepository(
                module.provideAuthService(tokenDataSource, apiService, module.provideDeviceIdDataSource(application.contentResolver)),
                tokenDataSource, personInfoRepository, application.component.getHttpClient2(),
            )
        }

    /** AuthDataModule.provideAuthInteractor. */
    internal val authInteractor: auth.AuthInteractor
        get() = app.authorization.di.AuthDataModule().provideAuthInteractor(authRepository, networkConnectionRepository)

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
    internal val premiumDurationSettings: premium.PremiumDurationSettings by lazy { premium.PremiumDurationPrefs(sharedPreferences) }

    /** AppModule3.providePremiumNotifier. */
    internal val premiumNotifier: app.premium.domain.PremiumNotifyRunnable
        get() = app.di4.AppModule3.providePremiumNotifier(premiumNotifyInteractor)

    override val premiumScreenInjector: app.premium.di.PremiumScreenInjector
        get() = PremiumGraph(this)

    /** AuthProvider.createConnectedRepository: the phone sign-in over the auth repository, which is the phone sign-up gateway too. */
    internal val phoneSignInUseCase: app.phoneauth.PhoneSignInUseCase
        get() = app.auth.di.AuthProvider().createConnectedRepository(authRepository as app.phoneauth.PhoneSignUpGateway, networkConnectionRepository)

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
        app.connectionquality.PrefSettingsImpl(sharedPreferences)
    }

    /** AppModule.provideCellularWarningSettings over provideCellularWarningPreferences. */
    private val warningReader: prefs.WarningReader by lazy { prefs.SharedPreferencesWarningStore(sharedPreferences, "cellularWarning") }

    /** AppModule.provideAppTimeRepository over provideAppTimeDataSource (the application id is the package name). */
    private val appTimeRepository: app.apptime.AppTimeRepository by lazy {
        app.apptime.AppTimeRepository(app.apptime.SharedPrefsAppTimeStore(application.packageName, sharedPreferences))
    }

    /** AppModule.provideCacheStore. */
    private val adTimestampStore: app.belmeria.AdTimestampStore by lazy { app.belmeria.SharedPrefsAdTimestampStore(sharedPreferences) }

    /** AppModule.provideSessionPreferences as PlaybackHistoryFactory binds it: the location dialog's settings. */
    private val dialogAdConfig: app.dialog2.DialogAdConfig by lazy { app.dialog2.SharedPrefsDialogAdConfig(sharedPreferences) }

    /** AppModule.provideAnalyticsTracker: what sharing tells the API. */
    private val shareConfig: app.share.ShareConfig by lazy {
        app.share.ShareConfig(apiService, application.getGlobalId(), application.appName, appLogger)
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
        get() = app.di.providers3.PlayQueueModule().providePlayQueueRepository(playQueueRepository)

    /** AppodealModule's interstitial source, which asks the ad network before showing. */
    override val permissionChecker: PermissionChecker by lazy { AppodealInterstitialSource(appodealConfig, appLogger) }

    /** SettingsFactory.createSettingsManager over createSettingsBuilder's BackupPermissionStore: backs up the library a minute after the user's last change. */
    override val driveBackupScheduler: app.bridge.DriveBackupScheduler by lazy {
        app.settings.SettingsFactory().run {
            createSettingsManager(provideSettings(createSettingsBuilder(sharedPreferences)))
        }
    }

    /** AppDataModule.provideCacheStore: the backup scheduler. */
    override val cacheStore: app.bridge.CacheStore
        get() = driveBackupScheduler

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
        get() = app.downloadqueue.DownloadQueueRepository(sqLiteHelper = application.database)

    /** AppModule.provideStorageAccess: whether a network connection is up (App's). */
    override val networkConnectionRepository: app.cipher.StatusCheck
        get() = application.getNetworkConnectionRepository()

    /** AppDataModule.provideDialogPresenter over provideDialogManager: tells the user why a track is refused. */
    private val rejectNotifier: app.dialog.DialogPresenter<net.solnoto.core.model.Track>
        get() = app.dialog.TrackDialogRouter(appDialogHost)

    /**
     * AppDataModule.provideDialogManager, held once for the app: the track dialogs show on the screen
     * the app last created or resumed, which [dialogHostCallbacks] (registered by App) tell it.
     */
    internal val appDialogHost: app.dialog3.DialogHostImpl by lazy { app.dialog3.DialogHostImpl() }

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
        get() = app.di4.AppModule3.providePlaybackStateProcessor(musicServiceConnection, trackConstraints, rejectNotifier, trackStateController, trackPlaybackAnalytics)

    /** AppModule3.provideAdPlaybackController with AppModule2.provideIsPremiumActiveUseCase; the graph binds no ad listener for it. */
    override val downloadTrackClickHandler: app.track.DownloadTrackClickHandler
        get() = app.di4.AppModule3.provideAdPlaybackController(
            eventLogger, trackConstraints, cacheStore, rejectNotifier,
            appModule2.provideIsPremiumActiveUseCase(purchaseManager), null, application
        )

    /**
     * The remote config, as AppModule chains its levels (provideNextLevelInfo, provideAdsLoader,
     * provideNextLevelConfig, under the config levels' names): the server's options, written into
     * the settings they switch, kept for a day. The main screen fetches it.
     */
    override val remoteConfig: remoteconfig.RemoteConfig by lazy { remoteconfig.RemoteConfig(configLevel) }

    /** AppModule.provideTimeKeeper. */
    private val timeKeeper: time.TimeRepository by lazy { time.TimeRepositoryImpl() }

    /** The remote config's levels, the first of which is the cached one. */
    private val configLevel: remoteconfig.ConfigLevel by lazy {
        remoteconfig.CachedConfigLevel(
            remoteconfig.RemoteConfigLevel(
                nextLevel = remoteconfig.ApiConfigLevel(apiService, timeKeeper),
                context = application,
                adPreferences = adPreferences,
                performanceMonitoringSettings = performanceMonitoringSwitch,
                possessorsConstraintsRepository = application.possessorsConstraintsReadableRepository,
                connectionQualityMonitoringSettings = connectionQualityMonitoringSettings,
                clickDownloadPreferences = melrano.SharedPrefsAdSettings(sharedPreferences),
                premiumDurationSettings = premium.PremiumDurationPrefs(sharedPreferences),
                userActivityLoggerWritableSettings = analyticsProvider.getConfig()
            ),
            timeKeeper
        )
    }

    /**
     * The in-app update feature's registrar and launcher (the component's provideActivityResultRegistrar and
     * provideIntentSenderLauncher, component/SdkFactory and AdServiceFactory), both over its UpdateChecker
     * (provideUpdateChecker, component/ApiFactory): app.update2.InAppUpdateManager, whose use cases read and
     * write the update preferences (provideTrackRepository, component/ConfigFactory). The store's update
     * service can't be had here, so no update is ever found and no update flow starts.
     */
    private val updateChecker: updatecheck.UpdateChecker by lazy {
        val preferences = app.update2.UpdatePreferencesStore(application)
        app.update2.InAppUpdateManager(
            application,
            { preferences.getUpdateInterval() },
            object : actions.Action { override fun invoke() = preferences.saveInAppUpdateShownDate() },
            object : actions.StringProvider { override fun invoke() = preferences.getInAppUpdateShownDate() },
            { preferences.getLastStartTime() },
            { preferences.saveCompleteUpdateShownDate() },
            { preferences.getCompleteUpdateShownDate() },
            { preferences.isInAppUpdateEnabled() }
        )
    }

    override fun injectBaseInAppUpdateFragment(baseInAppUpdateFragment: app.ui.update.AppUpdateFragment) {
        baseInAppUpdateFragment.updateUseCase = object : app.intentsender.ActivityResultRegistrar {
            override fun registerResultLauncher(activityResultLauncher: androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest>) =
                updateChecker.checkUpdates(activityResultLauncher)
        }
        baseInAppUpdateFragment.completeUpdateUseCase = object : app.intentsender.IntentSenderLauncher {
            override fun launchIntentSender(
                context: Context?,
                activityResultLauncher: androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest>
            ) = updateChecker.checkUpdatesOnResume(context, activityResultLauncher)
        }
    }

    /**
     * The download service's fields, set through its members injector (app.download.DownloadServiceInjector),
     * as AppProvidersModule's provide methods and the graph's make them: the track repository is AppDataModule.provideTrackRepository's, the stream encrypter
     * EncryptionModule.provideOutputStreamEncrypter's.
     */
    override fun createDownloadServiceInjector(module: app.download.di.AppProvidersModule): app.download.di.DownloadServiceInjector =
        object : app.download.di.DownloadServiceInjector {
            override fun injectInto(downloadService: com.app.download.DownloadService) {
                app.download.DownloadServiceInjector.injectDownloadRepository(downloadService, module.provideDownloadRepository(
                    appLogger, application, module.provideDownloadDataSource(application, tokenDataSource)
                ))
                app.download.DownloadServiceInjector.injectTrackRepository(downloadService, app.data.track.TrackRepositoryImpl(
                    app.data.track.SolnotoTrackDataSource(apiService, application, application.database), application.database
                ))
                app.download.DownloadServiceInjector.injectBillingRepository(downloadService, purchaseManager)
                app.download.DownloadServiceInjector.injectStreamOpener(downloadService, module.provideDocumentWriter(
                    encryptionModule.provideOutputStreamEncrypter(encryptionModule.provideStringCipherOutput(stringCipher)),
                    application.contentResolver
                ))
                app.download.DownloadServiceInjector.injectFileCreateHelperProvider(downloadService, module.provideDefaultRuleProvider())
                app.download.DownloadServiceInjector.injectTrackDownloadHelper(downloadService, module.provideConstraintRules(appModule2.provideIsPremiumActiveUseCase(purchaseManager)))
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
                dialog.setPresenter(
                    createplaylist.CreatePlaylistPresenter(
                        app.playlist2.PlaylistRepositoryImpl(playlist.data.PlaylistDataSource2(application.database), playlistStorage),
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
                dialog?.setPresenter(
                    app.playlist.dialog2.AddToPlaylistPresenter(
                        app.playlist.dialog.PlaylistDialogInteractor(
                            app.playlist.dialog.ContentResolverPlaylistSource(application.contentResolver, application.resources),
                            playlistStorage
                        ),
                        cacheStore, dialogHost, eventLogger
                    )
                )
            }
        }
    }

    /**
     * GenresFeatureModule.provideGenresFeatureApi over provideGenresFeatureDependencies: the genres
     * feature's component over the main Retrofit and the toTracks mapping (AppDataModule's track list
     * mapper), read at each use so that App's start makes no Retrofit. A singleton the graph made at
     * start: App reads it in onCreate, before any genres screen.
     */
    internal val genresFeatureApi: genres.GenresComponent by lazy {
        genres.di.GenresComponentHolder.init(object : genres.di.GenresDependencies {
            override val retrofit: Retrofit get() = ApiFactory.cachedMainRetrofit
            override val trackMapper: app.model.TrackMapper = object : app.model.TrackMapper {
                override fun mapTracks(tracksDto: List<net.solnoto.core.model.dto.track.TrackDto>): List<net.solnoto.core.model.Track> =
                    tracksDto.toTracks()
            }
        })
        genres.di.GenresComponentHolder.genresComponent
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
        fragment.presenter = app.playhistory.PlayHistorySearchPresenter(
            playHistoryRepository, playQueueInteractor, playTrackHandler, downloadTrackClickHandler
        )
        fragment.baseContentListDependencies = contentListDependencies
    }

    // ads: the lists' ads presenter
    /**
     * RewardedAdModule.createAdsInteractor over AdsRepositoryModule.createAdInteractor (createBannerPriority,
     * createBannerRepository, createNativeRepository, createShowCounter) and the graph's interstitials.
     */
    internal val adPresenter: ads.AdPresenter by lazy {
        val banners = app.ads3.PrioritizedProviders(
            hashMapOf<String, app.ads2.BaseAdController>("appodeal" to ads4.AppodealBannerSource(appodealConfig, appLogger)),
            adPreferences, "BANNER_PRIORITY", appLogger
        )
        val natives = nativeads.NativeRepositoryImpl(
            ads4.AppodealNativeSource(appodealConfig, adPreferences, appLogger), nativeads.NativeShowCounter(), appLogger
        )
        ads.presenter.AdPresenter(
            purchaseManager, musicServiceConnection, application.applicationScope, SdkVersionProvider(application),
            app.flow.FlowPresenter(bannerdata.BannerRepositoryImpl(banners, appLogger), natives, adPreferences, appLogger),
            interstitialController, appLogger
        )
    }

    // billing: the billing screens' injector (BillingGraph.kt)
    override val billingInjectorFactory: app.billing.injection.BillingInjector.Factory get() = BillingGraph(this)

    /** AppDataModule.provideUserGeoRepository over provideUserGeoApi. */
    internal val userGeoRepository: cache.CacheRequest by lazy {
        val geoApi = Retrofit.Builder().baseUrl(app.usergeo.GeoApi.baseUrl)
            .addConverterFactory(GsonConverterFactory.createDefault()).build()
            .create(app.usergeo.GeoApi::class.java)
        app.usergeo.UserGeoRepository(geoApi, tokenDataSource)
    }

    // player: the player screen's presenters (PlayerViewGraph)
    override fun playerViewComponent(): net.solnoto.mobile.ui.di.PlayerViewComponent = PlayerViewGraph(this)

    // list: the home lists' dependencies, the track menu, the artist screen, the daily playlist, the list injector
    /** NetworkModule.provideNetworkStateManager. */
    internal val networkStateManager: network.NetworkStateManager by lazy { network.NetworkStateManager(application) }

    /** AppModule2.provideSettingsInterface over providePreferencesSettingsStorage: the explicit-content switch. */
    internal val explicitConstraintSettings: app.prefs.ExplicitConstraintSettings
        get() = appModule2.provideSettingsInterface(appModule2.providePreferencesSettingsStorage(sharedPreferences))

    internal val trackDatabase: app.cipher.TrackDatabase
        get() = application.database

    /** AppModule.provideGlobalIdProvider: the App. */
    internal val globalIdProvider: app.playback.GlobalIdProvider
        get() = application

    /** ApiModule's main Retrofit (ApiFactory's). */
    internal val mainRetrofit: retrofit2.Retrofit
        get() = app.network.ApiFactory.cachedMainRetrofit

    /** AdvertisingModule.provideAdvertisingPresenter. */
    internal val advertisingAdapterDependencies: app.tracks.AdvertisingAdapterDependencies
        get() = app.di4.AdvertisingModule().provideAdvertisingPresenter(adPresenter, retryPolicy)

    /** AdvertisingModule.provideTrackArrayAdapter over provideTrackArrayAdapterDependencies and provideSolnotoListDependencies. */
    internal val contentListDependencies: app.content.ContentListDependencies
        get() = app.di4.AdvertisingModule().let { module ->
            module.provideTrackArrayAdapter(
                module.provideTrackArrayAdapterDependencies(
                    trackConstraints,
                    // AppModule3.providePreferencesStorage
                    app.di4.AppModule3.providePreferencesStorage(sharedPreferences),
                    advertisingAdapterDependencies
                ),
                module.provideSolnotoListDependencies(musicServiceConnection, networkStateManager, appLogger),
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
            artistTracksFragment, module.provideArtistTracksRepository(module.provideSolnotoApiDataSource(apiService))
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

    /** SettingsActivity and BaseFragmentActivity have no injected fields: they read the graph themselves. */
    override fun injectSettingsActivity(settingsActivity: com.app.ui.activity.SettingsActivity) {}

    override fun injectBaseFragmentActivity(baseFragmentActivity: com.app.ui.activity.BaseFragmentActivity) {}

    /**
     * The constraint dialog's listener (written by graph): ModuleFactory's providers make the
     * dialog's presenter over the track's rules and its click router; the rewarded video is offered
     * to those who haven't paid.
     */
    override fun createConfigListener(module: app.module.ModuleFactory): app.module.ConfigListener =
        app.module.ConfigListener { view ->
            val resources = application.resources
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
            module.provideDecryptingDecoder(module.provideTrackDecoder(module.provideEncryptedStreamOpener(
                encryptionModule.provideInputStreamDecrypter(encryptionModule.provideStringCipherProvider(stringCipher))
            )))
        }
    }

    /** AppDataModule.provideTrackRepository. */
    internal val localTrackRepository: app.data.track.TrackRepository
        get() = app.data.track.TrackRepositoryImpl(
            app.data.track.SolnotoTrackDataSource(apiService, application, application.database), application.database
        )

    /**
     * AppModule.provideWorkerFactory over the graph's map of worker creators: each worker class the
     * app enqueues, with the creator that builds it.
     */
    @Suppress("UNCHECKED_CAST")
    val workerFactory: DelegatingWorkerFactory by lazy {
        DelegatingWorkerFactory(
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
        musicService.currentPlayingTrackRepository = currentPlayingTrackRepository
        musicService.currentPlayingTrackMetaDataRepository = currentPlayingTrackMetaDataRepository
        musicService.playQueueRepository = playQueueRepository
        musicService.metadataDataSource = metadataDataSource
    }

    class Builder internal constructor() {
        private var application: App? = null

        fun application(application: App) = apply { this.application = application }

        /** The modules take no settings, so each is made here; the application has no default. */
        fun build(): DaggerAppComponent {
            val application = checkNotNull(application) { "App must be set" }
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
            )
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
