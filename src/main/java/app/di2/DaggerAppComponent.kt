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
import com.app.data.MusicService
import com.app.data.service.notification.NotificationWorker
import com.app.user_activity.worker.UserActivityEventSaveWorker
import com.app.user_activity.worker.UserActivityEventSaveWorkerCreator
import com.app.user_activity.worker.UserActivityEventSendWorker
import com.app.user_activity.worker.UserActivityEventSendWorkerCreator
import com.google.android.exoplayer2.upstream.DefaultDataSource
import dao.PlayHistoryDao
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
) {

    /** AppModule.provideContext. */
    val context: Context
        get() = application

    /** AppModule.provideSolnotoApiClient: the client ApiFactory keeps, so every user shares one. */
    val apiService: ApiService
        get() = ApiFactory.cachedBaseApi


    /** AppModule.provideTokenDataSource: the app's tokens, kept by its token content provider. */
    private val tokenDataSource: TokenDataSource
        get() = application.tokenDataSource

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
    val analyticsSink: AnalyticsSink by lazy { AnalyticsSink(uriDataSource) }

    val changePlayingMediaSourceInteractor: ChangePlayingMediaSourceInteractor by lazy {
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
    val purchaseManager: PurchaseManager by lazy {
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
    val trackConstraints: TrackConstraints by lazy {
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
    val playQueueRepository: PlayQueueRepository by lazy {
        PlayQueueRepositoryImpl(metadataDataSource, trackConstraints)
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
        get() = PlayHistoryClearer(playHistoryRepository)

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
    val adsController: AdsController by lazy {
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
        get() = PlaybackStatsTracker(playQueueRepository, application.trackEventAnalyticsLogger, application)

    /** AppModule3.provideTrackStateController. */
    val trackStateController: TrackStateController
        get() = TrackStateController(playQueueRepository, playbackStatsTracker, playHistoryRepository)

    /** The app's event log (App.analytics). */
    private val eventLogger: EventLogger
        get() = application.analytics

    /** ProviderModule.provideProvider. */
    private val timedEventTracker: TimedEventTracker
        get() = ModuleProviderFactory.provideProvider(providerModule)

    /** AppModule3.providePlayerFirebaseAnalytics. */
    val trackPlaybackAnalytics: TrackPlaybackAnalytics
        get() = TrackPlaybackAnalytics(playQueueRepository, eventLogger, timedEventTracker)

    /** AppDataModule.provideAppInfo. */
    val appInfo: AppInfo2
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

    /** The player's video-quality reporting, started with each track the music service plays. */
    val vigoInteractor: TrackPlayback by lazy {
        VigoPlayerController.createController(application, vigoRepository, apiService)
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
        get() = PremiumNotifyRepository(PremiumNotifyPrefs(sharedPreferences))

    /** AppModule3.provideNeedPremiumNotify: whether the premium offer should be shown. */
    val needPremiumNotifyUseCase: PremiumNotifyCheck
        get() = PremiumNotifyCheckAction(premiumNotifyInteractor)

    /** AppModule3.provideNavigationMenuPremium: whether the drawer's button shows its badge. */
    val needShowHamburgerBadgeIconUseCase: BooleanCondition
        get() = NeedPremiumNotifyCondition(needPremiumNotifyUseCase)

    /**
     * AppModule3.provideNavigationMenuItems with AppDataModule's disabled items and AppModule3's
     * subscription product and menu titles.
     */
    val navigationDisabledItemIndexInteractor: NavigationMenuInteractor by lazy {
        NavigationDisabledItemIndexInteractor(
            NavigationMenuItemDisabledRepository(PremiumMenuPreferences(sharedPreferences)),
            GetSubscriptionProductSpecificationUseCase(purchaseManager),
            NavigationTitlesRepository(NavigationTitlesFromResourcesDataSource(application))
        )
    }

    /** AppModule.providePersonInfoRepository over providePersonInfoStorage (PersonInfoStorage.getOrCreate) and providePersonInfoWebService. */
    val personInfoRepository: PersonInfoRepository by lazy {
        PersonInfoRepositoryImpl(PersonInfoStorage.getOrCreate(application), PersonInfoWebService(apiService))
    }

    /**
     * AppModule.provideLoginInteractor: the signed-in person. AppDataModule's token repository is
     * DelegatingTokenProvider over the app's tokens; the session is ApiFactory's (App.Component).
     */
    val personInfoInteractor: PersonInfoInteractor by lazy {
        PersonInfoInteractorImpl(
            personInfoRepository,
            application.component.getHttpClient2(),
            DelegatingTokenProvider(tokenDataSource)
        )
    }

    /** AppModule.providePlayerPreferencesDataSource: the repeat and shuffle modes as stored. */
    val playerSettings: PlayerPreferencesDataSource by lazy { SharedPlayerPreferences(sharedPreferences) }

    /** AppModule.providePlayerPreferences. */
    val playerModes: PlayerModes by lazy { PlayerModeStore(playerSettings) }

    /**
     * AppModule3.providePlayerConnection: one connection to the music service for every player
     * screen. Its third argument is the ads feature's audio ad player.
     */
    val musicServiceConnection: MusicServiceConnection by lazy {
        MusicServiceConnection(application, playerModes, Provider<IoDispatcher?> { audioAdController }, analyticsSink)
    }

    /** AppModule3.provideLogSink: records the user's activity events through the save worker. */
    private val userActivityEventRecorder: UserActivityEventRecorder by lazy { UserActivityEventWorkScheduler(application) }

    /** AppModule.provideSaveUserActivityLogsUseCase. */
    val billingManager: BillingManager by lazy { BillingManager(userActivityEventRecorder) }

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
            )
        )
    }

    /** The music service is created by the system, so its dependencies are injected after creation. */
    fun injectMusicService(musicService: MusicService) {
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
