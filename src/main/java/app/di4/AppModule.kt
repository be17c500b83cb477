/*
 * Dagger module that builds the app-wide singletons: Android context and resources, the default
 * shared preferences, API clients taken from ApiFactory, auth and person-info repositories, the
 * ads feature graph, a layered ads config chain, player preferences and the worker factory. The
 * App and ComponentProvider given to the constructor are the roots; the App is also handed out as
 * Context and GlobalIdProvider. The single default SharedPreferences instance backs most of the
 * stores built here. For ads, AdsFeatureDependencies is passed to AppComponentHolder before
 * AdsFeatureApi is read from it, and several later bindings are just properties of that api.
 * Config requests pass from AdsConfig to CachedConfigLevel, then RemoteConfigLevel, then
 * ApiConfigLevel, with one TimeRepository shared by the layers.
 */
package app.di4

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.preference.PreferenceManager
import androidx.work.ListenableWorker
import settings.AppSettings as PreferenceChange
import settings.IntervalListener as PreferenceEditListener
import app.model.ClientInfoDataClass as AudioSession
import app.auth.AccountUseCase
import app.auth.AuthRepositoryImpl
import httpclient.HttpClient2
import okhttp3.OkHttpClient as AuthService
import ads.AdsController
import app.ads.api.AdsFeatureApi
import app.ads.api.AdsFeatureSettings
import app.ads.di.AdsFeatureDependencies
import injection.AppComponentHolder
import app.domain.AppTimeRepository
import app.authorization.personinfo.PersonInfoInteractor
import app.authorization.personinfo.PersonInfoInteractorImpl
import app.billing.PurchaseManager
import app.billing.manager.BillingManager
import app.billing.usecase.BillingUseCase
import app.billing.usecase.BillingUseCaseImpl
import app.cipher.ContextStatusCheck
import app.cipher.StatusCheck
import app.cipher.TrackDatabase
import connection.ClockSource as PrefSettings
import app.connectionquality.PrefSettingsImpl
import app.deviceinfo.DeviceInfoProvider
import app.deviceinfo.DeviceInfoProviderImpl
import app.di.ComponentProvider
import app.belmeria.AdTimestampStore
import app.belmeria.SharedPrefsAdTimestampStore
import app.extensions.getApp
import app.logging3.AppLogger
import app.info.ApplicationInfoProvider
import app.injection.InjectorAdapter
import app.interactors.SdkVersionProvider
import app.logging3.AppLogger as EventLogger
import app.lyrics.LyricsRepository
import app.monitoring.MonitoringReader
import app.monitoring.NoOpMonitoringToggle as NoOpPerformanceMonitoringSettingsImpl
import app.monitoring.MonitoringSwitch as PerformanceMonitoringSettings
import app.monitoring.PerformanceMonitoringStore as PerformanceMonitoringSettingsImpl
import app.mapping.PersonInfoRepository
import app.mapping.PersonInfoRepositoryImpl
import app.mapping.PersonInfoStorage
import app.mapping.PersonInfoWebService
import app.network.ApiFactory
import app.network.AuthApi
import app.network2.ApiService
import app.playback.GlobalIdProvider
import app.player.listeners.PlayerModeStore
import app.player.listeners.PlayerModes
import app.player.listeners.PlayerPreferencesDataSource
import app.player.listeners.SharedPlayerPreferences
import app.prefs.ListStore
import javax.inject.Provider as CreatorProvider
import app.service.GeoBanMessage as ThrottledAction
import app.service.GeoBanMessage as ThrottledActionSource
import taskmonitor.SessionManager
import monitoring.TaskMonitorStorage
import app.dialog2.DialogAdConfig as DowngradeAggressionProvider
import app.dialog2.SharedPrefsDialogAdConfig as SessionPreferencesImpl
import app.share.ShareConfig
import app.apptime.AppTimeRepository as AppTimeRepositoryImpl
import app.apptime.LocalStorage
import app.apptime.SharedPrefsAppTimeStore as LocalStorageImpl
import app.interactors.SdkVersionProvider as SubscriptionStateInPreferencesUseCaseImpl
import time.TimeRepository
import time.TimeRepositoryImpl
import app.playback.MusicServiceConnection as AnalyticsTracker
import playback.IoDispatcher as MusicServiceConnection
import app.token.TokenDataSource
import app.token.UriMatcherHolder
import app.token.ProviderTokenStorage as TokenDataSourceImpl
import app.token.TokenRepository
import useractivity.UserActivityEventRecorder
import app.work.DelegatingWorkerFactory
import app.work.WorkerCreator
import analytics.AnalyticsConfig
import analytics.AnalyticsProvider
import com.app.App
import dagger.Module
import dagger.Provides
import free.solnoto.net.BuildConfig
import free.solnoto.net.R
import java.util.Locale
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import lyrics.LyricsRepositoryImpl
import prefs.PrefsWarningStore
import prefs.SharedPreferencesWarningStore
import prefs.WarningReader
import premium.PremiumDurationPrefs
import premium.PremiumDurationSettings
import remoteconfig.ConfigLevel as AdsConfig
import remoteconfig.RemoteConfigLevel as AdsConfigProvider
import remoteconfig.CachedConfigLevel
import remoteconfig.ApiConfigLevel as NextLevelConfigProvidedFirst

@Module
class AppModule(
    private val application: App,
    private val injector: ComponentProvider
) {
    // region Global app
    @Singleton
    @Provides
    fun provideApplication() = application

    /**
     * The App itself is the Context, so every provider taking a Context here gets the application
     * context and never an activity.
     */
    @Singleton
    @Provides
    fun provideContext(application: App): Context = application

    @Singleton
    @Provides
    fun provideSolnotoApiClient(): ApiService {
        // Returns whatever ApiFactory.cachedBaseApi holds at first request. The same ApiService
        // then feeds PersonInfoWebService, ApiConfigLevel and ShareConfig.
        return ApiFactory.cachedBaseApi
    }

    @Singleton
    @Provides
    fun provideApplicationInfoProvider(): ApplicationInfoProvider {
        // Built from BuildConfig constants. Its applicationId later keys the UriMatcherHolder used
        // for token lookup.
        return AppInfoProvider()
    }

    @Singleton
    @Provides
    fun provideSubscriptionStateInPreferences(
        context: Context
    ): SdkVersionProvider {
        // SubscriptionStateInPreferencesUseCaseImpl is an import name for SdkVersionProvider
        // itself, so this constructs that class directly from the context.
        return SubscriptionStateInPreferencesUseCaseImpl(context)
    }

    @Singleton
    @Provides
    fun provideLyricsInteractor(
        context: Context,
        lyricsRepository: LyricsRepository
    ): LyricsRepositoryImpl {
        // Pairs the injected LyricsRepository with the lyricsStorage the app exposes through
        // getApp on the context. The binding is the concrete LyricsRepositoryImpl type, so
        // consumers must ask for that type.
        return LyricsRepositoryImpl(
            lyricsRepository,
            context.getApp().lyricsStorage
        )
    }

    @Singleton
    @Provides
    fun provideAuthRepository(
        tokenDataSource: TokenDataSource,
        personInfoRepository: PersonInfoRepository
    ): AuthRepositoryImpl {
        // Bound as the concrete AuthRepositoryImpl, not an interface. It uses the
        // ProviderTokenStorage-backed TokenDataSource from provideTokenDataSource.
        return AuthRepositoryImpl(tokenDataSource, personInfoRepository)
    }

    @Singleton
    @Provides
    fun provideAppTimeRepository(
        appTimeDataSource: LocalStorage
    ): AppTimeRepository {
        // Wraps the LocalStorage from provideAppTimeDataSource in the app.apptime class and
        // exposes it as the app.domain AppTimeRepository. That is the instance the ads
        // dependencies receive.
        return AppTimeRepositoryImpl(appTimeDataSource)
    }

    /**
     * Reads globalId and appName from the App once, at first injection; the platform is always the
     * literal "ANDROID".
     */
    @Singleton
    @Provides
    fun provideAppInfo(application: App) = AudioSession(
        globalId = application.globalId,
        clientName = application.appName,
        clientPlatform = "ANDROID"
    )

    /**
     * Returns the cached auth API instance held by ApiFactory.
     */
    @Singleton
    @Provides
    fun provideFeatureRouter(): AuthApi {
        return ApiFactory.cachedAuthApi
    }

    /**
     * Returns the constructor's ComponentProvider. provideInjectorAdapter returns the same object
     * as InjectorAdapter.
     */
    @Singleton
    @Provides
    fun provideInjector() = injector

    @Singleton
    @Provides
    fun provideAccountUseCase(
        personInfoInteractor: PersonInfoInteractor
    ): AccountUseCase = AccountUseCase(personInfoInteractor)

    /**
     * Despite the user-activity name, this builds a BillingManager around the
     * UserActivityEventRecorder. The return type is inferred as BillingManager.
     */
    @Singleton
    @Provides
    fun provideSaveUserActivityLogsUseCase(
        saveAndSendUserActivityLogsUseCase: UserActivityEventRecorder
    ) = BillingManager(saveAndSendUserActivityLogsUseCase)

    /**
     * Exposes the BillingUseCase interface, backed by an implementation over the injected
     * PurchaseManager.
     */
    @Singleton
    @Provides
    fun provideBillingInteractor(
        billingRepository: PurchaseManager
    ): BillingUseCase {
        return BillingUseCaseImpl(billingRepository)
    }

    /**
     * Combines person info, the HttpClient2 named localAuthDataKeeper, and tokens into the
     * concrete PersonInfoInteractorImpl type.
     */
    @Singleton
    @Provides
    fun provideLoginInteractor(
        personInfoRepository: PersonInfoRepository,
        localAuthDataKeeper: HttpClient2,
        tokenRepository: TokenRepository
    ): PersonInfoInteractorImpl {
        return PersonInfoInteractorImpl(personInfoRepository, localAuthDataKeeper, tokenRepository)
    }

    /**
     * Both inputs come from the two providers below: local storage from the context and a web
     * service on the shared ApiService.
     */
    @Singleton
    @Provides
    fun providePersonInfoRepository(
        personInfoStorage: PersonInfoStorage,
        personInfoWebService: PersonInfoWebService
    ): PersonInfoRepositoryImpl =
        PersonInfoRepositoryImpl(personInfoStorage, personInfoWebService)

    /**
     * Obtained through PersonInfoStorage.getOrCreate with the application context; the return type
     * is inferred.
     */
    @Singleton
    @Provides
    fun providePersonInfoStorage(context: Context) =
        PersonInfoStorage.getOrCreate(context)

    /**
     * Reuses the single ApiService from provideSolnotoApiClient.
     */
    @Singleton
    @Provides
    fun providePersonInfoWebService(solnotoApiClient: ApiService) =
        PersonInfoWebService(solnotoApiClient)

    /**
     * Taken from the application context, so the strings below resolve against the app's current
     * configuration at the moment they are first built.
     */
    @Singleton
    @Provides
    fun provideResources(context: Context): Resources = context.resources

    /**
     * Built once, at first injection, as the "sorry" string, a comma and space, then the geo_ban
     * string lowercased with the default locale. For example, "Sorry" and "Access Denied" give
     * "Sorry, access denied". Because it is a singleton, a later locale change does not refresh
     * the text. ThrottledAction and ThrottledActionSource both name GeoBanMessage.
     */
    @Singleton
    @Provides
    fun provideGeoBanMessage(resources: Resources): ThrottledActionSource = ThrottledAction(
        message = "${resources.getString(R.string.sorry)}, ${
            resources.getString(R.string.geo_ban).lowercase(Locale.getDefault())
        }"
    )

    /**
     * Same pattern with download_reject_message under a name qualifier. No delay is passed, so the
     * constructor's default delay applies, unlike the timeout variant below.
     */
    @Singleton
    @Provides
    @Named("downloadRejectMessage")
    fun provideSorryDownloadRejectMessage(resources: Resources): ThrottledActionSource = ThrottledAction(
        message = "${resources.getString(R.string.sorry)}, ${
            resources.getString(R.string.download_reject_message).lowercase(Locale.getDefault())
        }"
    )

    /**
     * Same text as the plain download-reject message but with a 60000 ms delay, i.e. one minute.
     * Both download-reject messages carry a named qualifier, while the geo-ban message stays
     * unqualified, so callers pick one by its qualifier.
     */
    @Singleton
    @Provides
    @Named("downloadRejectMessageWithTimeout")
    fun provideSorryDownloadRejectMessageWithTimeout(resources: Resources): ThrottledActionSource = ThrottledAction(
        delay = 60000,
        message = "${resources.getString(R.string.sorry)}, ${
            resources.getString(R.string.download_reject_message).lowercase(Locale.getDefault())
        }"
    )
    // endregion

    // region stats
    @Singleton
    @Provides
    fun provideIoDispatcher() = ApiFactory.cachedStatsRetrofit

    /**
     * Exposes ApiFactory.cachedMainRetrofit under that property's inferred type, as the provider
     * above does with cachedStatsRetrofit. Changing those property types changes the bound types.
     */
    @Singleton
    @Provides
    fun provideMainDispatcher() = ApiFactory.cachedMainRetrofit
    // endregion

    // region local storage
    @Singleton
    @Provides
    fun provideLocalStorage(context: Context): TrackDatabase = TrackDatabase.getInstance(context)

    /**
     * This one default preferences file backs app time, the cellular warning, ads dependencies,
     * premium duration, monitoring, connection quality, dialog config, ad timestamps and player
     * modes. Keys used by these stores therefore share one namespace.
     */
    @Singleton
    @Provides
    fun provideDefaultSharedPreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * The app-time store is given BuildConfig.APPLICATION_ID alongside the shared preferences.
     */
    @Singleton
    @Provides
    fun provideAppTimeDataSource(
        sharedPreferences: SharedPreferences
    ): LocalStorage = LocalStorageImpl(BuildConfig.APPLICATION_ID, sharedPreferences)

    /**
     * The StatusCheck is built from the application context.
     */
    @Singleton
    @Provides
    fun provideStorageAccess(context: Context): StatusCheck =
        ContextStatusCheck(context)

    @Singleton
    @Provides
    fun provideCellularWarningPreferences(
        preferences: SharedPreferences
    ): PrefsWarningStore {
        // Stores the warning flag under the "cellularWarning" key in the shared default
        // preferences.
        return SharedPreferencesWarningStore(preferences, "cellularWarning")
    }

    /**
     * Returns the same store instance as a read-only WarningReader, so reads and writes see one
     * object.
     */
    @Singleton
    @Provides
    fun provideCellularWarningSettings(
        preferences: PrefsWarningStore
    ): WarningReader {
        return preferences
    }

    /**
     * Built from the applicationId of AppInfoProvider, that is BuildConfig.APPLICATION_ID.
     */
    @Singleton
    @Provides
    fun provideTokenProviderEntry(
        applicationIdProvider: ApplicationInfoProvider
    ): UriMatcherHolder {
        return UriMatcherHolder(applicationIdProvider.applicationId)
    }

    @Singleton
    @Provides
    fun provideUserActivityLoggerSettings(
        userActivityLoggerFeatureApi: AnalyticsProvider
    ): AnalyticsConfig {
        // Calls getConfig once; being a singleton, the AnalyticsConfig returned then is reused for
        // the app's lifetime.
        return userActivityLoggerFeatureApi.getConfig()
    }
    // endregion

    // region content resolver
    @Singleton
    @Provides
    fun provideContentResolver(context: Context): ContentResolver =
        context.contentResolver
    // endregion

    // region ads
    @Singleton
    @Provides
    fun provideAdsFeatureApi(
        dependencies: AdsFeatureDependencies
    ): AdsFeatureApi {
        // The holder keeps nothing of the dependencies: the feature it hands out is the one the app
        // set on it.
        AppComponentHolder.setAdsDependencies(dependencies)
        // Dagger builds the AdsFeatureDependencies argument first. The setter then runs before
        // adsFeatureApi is read, and reading the property before any dependencies are set would
        // skip that step.
        return AppComponentHolder.adsFeatureApi
    }

    /**
     * Packs twelve injected values into AppFeatureDependencies. Several names change on the way:
     * applicationScope becomes scope, subscriptionStateInPreferencesUseCase becomes
     * subscriptionState, and solnotoLogger becomes logger. AuthService is OkHttpClient, and
     * AnalyticsTracker is app.playback.MusicServiceConnection.
     */
    @Singleton
    @Provides
    fun provideAppFeatureDependencies(
        okHttpClient: AuthService,
        sharedPreferences: SharedPreferences,
        applicationInfoProvider: ApplicationInfoProvider,
        musicServiceConnection: AnalyticsTracker,
        billingRepository: PurchaseManager,
        taskMonitor: SessionManager,
        context: Context,
        applicationScope: CoroutineScope,
        subscriptionStateInPreferencesUseCase: SdkVersionProvider,
        timeKeeper: TimeRepository,
        appTimeRepository: AppTimeRepository,
        solnotoLogger: EventLogger
    ): AdsFeatureDependencies = AppFeatureDependencies(
        okHttpClient = okHttpClient,
        sharedPreferences = sharedPreferences,
        applicationInfoProvider = applicationInfoProvider,
        musicServiceConnection = musicServiceConnection,
        billingRepository = billingRepository,
        taskMonitor = taskMonitor,
        context = context,
        scope = applicationScope,
        subscriptionState = subscriptionStateInPreferencesUseCase,
        timeKeeper = timeKeeper,
        appTimeRepository = appTimeRepository,
        logger = solnotoLogger
    )

    /**
     * Read off the AdsFeatureApi, so it exists only after provideAdsFeatureApi has run. It later
     * feeds the RemoteConfigLevel built in provideAdsLoader.
     */
    @Singleton
    @Provides
    fun provideClickDownloadPreferences(
        adsFeatureApi: AdsFeatureApi
    ): PreferenceEditListener = adsFeatureApi.clickDownloadPreferences

    /**
     * Also taken from AdsFeatureApi; this AppSettings instance is the adPreferences input of
     * provideAdsLoader.
     */
    @Singleton
    @Provides
    fun provideAdPreferences(
        adsFeatureApi: AdsFeatureApi
    ): PreferenceChange = adsFeatureApi.adPreferences

    @Singleton
    @Provides
    fun provideTimeKeeper(): TimeRepository {
        // One TimeRepositoryImpl, with no arguments, is shared by the ads dependencies,
        // CachedConfigLevel and ApiConfigLevel.
        return TimeRepositoryImpl()
    }

    /**
     * A property of the AdsFeatureApi built in provideAdsFeatureApi.
     */
    @Singleton
    @Provides
    fun provideAdsFeatureSettings(
        adsFeatureApi: AdsFeatureApi
    ): AdsFeatureSettings = adsFeatureApi.adsFeatureSettings

    /**
     * Also a property of the same AdsFeatureApi.
     */
    @Singleton
    @Provides
    fun provideAdsController(
        adsFeatureApi: AdsFeatureApi
    ): AdsController = adsFeatureApi.adsController

    /**
     * Any request for ConfigLevel gets the CachedConfigLevel, the outermost layer of the config
     * chain.
     */
    @Singleton
    @Provides
    fun provideAdsConfig(
        config: CachedConfigLevel
    ): AdsConfig = config

    /**
     * ProviderTokenStorage reads tokens through the ContentResolver, using the UriMatcherHolder
     * derived from the applicationId.
     */
    @Singleton
    @Provides
    fun provideTokenDataSource(
        contentResolver: ContentResolver,
        tokenProviderEntry: UriMatcherHolder
    ): TokenDataSource = TokenDataSourceImpl(
        tokenEntry = tokenProviderEntry,
        contentResolver = contentResolver
    )

    /**
     * Built with no arguments.
     */
    @Singleton
    @Provides
    fun provideDeviceInfoProvider(): DeviceInfoProvider =
        DeviceInfoProviderImpl()

    @Singleton
    @Provides
    fun providePremiumDurationSettings(
        sharedPreferences: SharedPreferences
    ): PremiumDurationSettings {
        // Premium duration values are kept in the shared default preferences.
        return PremiumDurationPrefs(sharedPreferences = sharedPreferences)
    }

    @Singleton
    @Provides
    fun provideTaskMonitorStorage(): TaskMonitorStorage {
        // One TaskMonitorStorage is created here and shared with the SessionManager binding below.
        return TaskMonitorStorage()
    }

    @Singleton
    @Provides
    fun provideInjectorAdapter(injector: ComponentProvider): InjectorAdapter {
        // Hands out the constructor's ComponentProvider under the InjectorAdapter type.
        return injector
    }

    @Singleton
    @Provides
    fun provideTaskMonitor(taskMonitor: TaskMonitorStorage): SessionManager {
        // The SessionManager is the same TaskMonitorStorage object, so state written through
        // either type is visible through the other.
        return taskMonitor
    }

    /**
     * Here MusicServiceConnection names playback.IoDispatcher, read from the ads api. It is a
     * different type from the app.playback.MusicServiceConnection that goes into
     * AppFeatureDependencies.
     */
    @Singleton
    @Provides
    fun provideMusicServiceConnection(
        adsFeatureApi: AdsFeatureApi
    ): MusicServiceConnection = adsFeatureApi.musicServiceConnection

    @Singleton
    @Provides
    fun provideWorkerFactory(
        workerFactories: @JvmSuppressWildcards Map<Class<out ListenableWorker>, CreatorProvider<WorkerCreator>>
    ): DelegatingWorkerFactory = DelegatingWorkerFactory(workerFactories)

    /**
     * The cache layer wraps RemoteConfigLevel, the next layer, and uses the shared TimeRepository.
     */
    @Singleton
    @Provides
    fun provideNextLevelConfig(
        next: AdsConfigProvider,
        timeKeeper: TimeRepository
    ): CachedConfigLevel =
        CachedConfigLevel(next, timeKeeper)

    /**
     * The innermost layer, ApiConfigLevel, queries the shared ApiService and uses the same
     * TimeRepository.
     */
    @Singleton
    @Provides
    fun provideNextLevelInfo(
        timeKeeper: TimeRepository,
        solnotoApiClient: ApiService
    ): NextLevelConfigProvidedFirst =
        NextLevelConfigProvidedFirst(solnotoApiClient, timeKeeper)

    @Singleton
    @Provides
    fun provideAdsLoader(
        context: Context,
        nextLevel: NextLevelConfigProvidedFirst,
        adPreferences: PreferenceChange,
        performanceMonitoringSettings: PerformanceMonitoringSettings,
        possessorsConstraintsRepository: ListStore<String>,
        connectionQualityMonitoringSettings: PrefSettings,
        clickDownloadPreferences: PreferenceEditListener,
        premiumDurationSettings: PremiumDurationSettings,
        userActivityLoggerWritableSettings: AnalyticsConfig
    ): AdsConfigProvider {
        // RemoteConfigLevel sits between the cache and the API layer. It receives ApiConfigLevel
        // as nextLevel, plus the preference and settings objects bound elsewhere in this module,
        // matched by named arguments.
        return AdsConfigProvider(
            nextLevel = nextLevel,
            context = context,
            adPreferences = adPreferences,
            performanceMonitoringSettings = performanceMonitoringSettings,
            possessorsConstraintsRepository = possessorsConstraintsRepository,
            connectionQualityMonitoringSettings = connectionQualityMonitoringSettings,
            clickDownloadPreferences = clickDownloadPreferences,
            premiumDurationSettings = premiumDurationSettings,
            userActivityLoggerWritableSettings = userActivityLoggerWritableSettings
        )
    }

    /**
     * Bound only as its concrete NoOpMonitoringToggle type; the MonitoringSwitch interface
     * resolves to the preferences-backed store below.
     */
    @Singleton
    @Provides
    fun provideDefaultPerformanceSettings(): NoOpPerformanceMonitoringSettingsImpl =
        NoOpPerformanceMonitoringSettingsImpl()

    /**
     * The MonitoringSwitch is a PerformanceMonitoringStore over the shared preferences.
     */
    @Singleton
    @Provides
    fun providePerformanceMonitoringSettings(
        preferences: SharedPreferences
    ): PerformanceMonitoringSettings =
        PerformanceMonitoringSettingsImpl(preferences)

    /**
     * Returns that same switch instance as a MonitoringReader.
     */
    @Singleton
    @Provides
    fun providePerformanceMonitoringReader(
        performanceMonitoringSettings: PerformanceMonitoringSettings
    ): MonitoringReader = performanceMonitoringSettings

    /**
     * PrefSettings is connection.ClockSource, here backed by PrefSettingsImpl over the shared
     * preferences.
     */
    @Singleton
    @Provides
    fun provideConnectionQualityMonitoringSettings(
        sharedPreferences: SharedPreferences
    ): PrefSettings = PrefSettingsImpl(sharedPreferences)

    /**
     * DialogAdConfig is backed by SharedPrefsDialogAdConfig over the same preferences.
     */
    @Singleton
    @Provides
    fun provideSessionPreferences(
        sharedPreferences: SharedPreferences
    ): DowngradeAggressionProvider = SessionPreferencesImpl(sharedPreferences)

    /**
     * Ad timestamps are also stored in the shared default preferences.
     */
    @Singleton
    @Provides
    fun provideCacheStore(
        sharedPreferences: SharedPreferences
    ): AdTimestampStore = SharedPrefsAdTimestampStore(sharedPreferences)

    // endregion

    // region player preferences
    @Singleton
    @Provides
    fun providePlayerPreferencesDataSource(
        sharedPreferences: SharedPreferences
    ): PlayerPreferencesDataSource = SharedPlayerPreferences(sharedPreferences)

    /**
     * Wraps the SharedPlayerPreferences data source from the provider above.
     */
    @Singleton
    @Provides
    fun providePlayerPreferences(
        playerPreferencesDataSource: PlayerPreferencesDataSource
    ): PlayerModes {
        return PlayerModeStore(playerPreferencesDataSource)
    }
    // endregion

    class AppFeatureDependencies(
        override val okHttpClient: AuthService,
        override val sharedPreferences: SharedPreferences,
        override val applicationInfoProvider: ApplicationInfoProvider,
        override val musicServiceConnection: AnalyticsTracker,
        override val billingRepository: PurchaseManager,
        override val taskMonitor: SessionManager,
        override val context: Context,
        override val scope: CoroutineScope,
        override val subscriptionState: SdkVersionProvider,
        override val timeKeeper: TimeRepository,
        override val appTimeRepository: AppTimeRepository,
        override val logger: AppLogger
    ) : AdsFeatureDependencies

    /**
     * Every value is a BuildConfig constant fixed at build time, so it cannot change while the app
     * runs.
     */
    class AppInfoProvider : ApplicationInfoProvider {
        override val applicationId: String = BuildConfig.APPLICATION_ID
        override val versionName: String = BuildConfig.VERSION_NAME
        override val versionCode: Int = BuildConfig.VERSION_CODE
    }

    /**
     * Builds ShareConfig, with the return type inferred. globalId is read once from the
     * GlobalIdProvider, which is the App; appName comes straight from the App.
     */
    @Singleton
    @Provides
    fun provideAnalyticsTracker(
        application: App,
        solnotoApiClient: ApiService,
        globalIdProvider: GlobalIdProvider,
        logger: AppLogger,
    ) = ShareConfig(
        solnotoApi = solnotoApiClient,
        globalId = globalIdProvider.globalId,
        appName = application.appName,
        logger = logger
    )

    /**
     * The constructor's App also serves as the GlobalIdProvider.
     */
    @Singleton
    @Provides
    fun provideGlobalIdProvider(): GlobalIdProvider = application

    /**
     * Exposes the App's applicationScope. This is the CoroutineScope the ads dependencies receive,
     * with its type inferred from that property.
     */
    @Singleton
    @Provides
    fun provideApplicationScope(application: App) = application.applicationScope
}
