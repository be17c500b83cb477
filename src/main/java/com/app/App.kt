package com.app

import android.content.Context
import android.util.Log
import analytics2.EventLogger
import analytics2.LogcatEventLogger
import androidx.preference.PreferenceManager
import androidx.appcompat.app.AppCompatDelegate
import app.cipher.ContextStatusCheck
import app.cipher.StatusCheck
import app.cipher.TrackDatabase
import app.prefs.ListStore
import app.prefs.PrefsListStore
import app.di.provider.StatsEventConsumer
import analytics.AnalyticsTracker
import androidx.work.Configuration
import app.work.DelegatingWorkerFactory
import app.authorization.personinfo.PersonInfoInteractor
import app.network.ApiFactory
import httpclient.HttpClient2
import app.token.TokenDataSource
import app.token.UriMatcherHolder
import javax.inject.Provider
import net.solnoto.data.token.TokenContentProvider
import ru.DataComponent
import ru.DataComponentProvider
import uu.TokenStorage2
import kotlinx.coroutines.CoroutineScope
import android.provider.Settings
import app.di.provider.AnalyticsLogger
import app.di2.AppComponentProvider
import app.di2.DaggerAppComponent
import injection.AppComponentHolder
import app.playback.GlobalIdProvider
import java.util.UUID
import logger.LogSender
import app.monitoring.MonitoringReader
import app.monitoring.NoOpMonitoringToggle
import free.solnoto.net.R
import app.player.TrackPlayback
import app.cipher.AppPreferences
import storage.StringEncripter
import remoteconfig.RemoteConfig
import app.lyrics.LocalLyricsStore
import app.lyrics.RequestedIdSet
import prefs.WarningReader
import settings.AppSettings
import mu.ConfigSource
import binding.BindingSource
import app.domain.AppTimeRepository
import app.bridge.DriveBackupScheduler
import service.ServiceComponent
import connection.ClockSource
import app.track.constraint.TrackConstraints
import app.dialog2.DialogAdConfig
import monitoring.MonitoringToggle
import app.monitoring.MonitoringSwitch
import analytics2.TimedEventTracker
import playback.AudioFocusHandler
import network.NetworkStateManager
import app.belmeria.AdTimestampStore
import app.share.ShareConfig
import app.playlist.repository.PlaylistTrackRepository
import state.StateHolder
import time.TimeRepository
import remoteconfig.ConfigLevel
import playback.PlaybackHandler

/**
 * The application named in the manifest. It keeps the process-wide instance that the static
 * helpers below hand out, and gives WorkManager its configuration.
 */
class App : MainApp(), Configuration.Provider, DataComponentProvider, GlobalIdProvider, AppComponentProvider {

    /** The app-wide coroutine scope of [MainApp], under the name the DI module reads. */
    val applicationScope: CoroutineScope
        get() = appScope

    /**
     * Set from the DI graph at the start of [onCreate]; WorkManager creates the app's workers
     * through it.
     */
    lateinit var workerFactory: Provider<DelegatingWorkerFactory>

    // What else the graph hands App at start, through App's members injector (AppBindings).
    lateinit var warningReader: Provider<WarningReader>
    lateinit var appSettings: Provider<AppSettings>
    lateinit var configSource: ConfigSource
    lateinit var bindingSource: Provider<BindingSource>
    lateinit var appTimeRepository: Provider<AppTimeRepository>
    lateinit var driveBackupScheduler: DriveBackupScheduler
    lateinit var serviceComponent: Provider<ServiceComponent>
    lateinit var clockSource: Provider<ClockSource>
    lateinit var trackConstraints: Provider<TrackConstraints>
    lateinit var dialogAdConfig: Provider<DialogAdConfig>
    lateinit var startupToggle: Provider<MonitoringToggle>
    lateinit var monitoringSwitch: Provider<MonitoringSwitch>
    lateinit var timedEventTracker: Provider<TimedEventTracker>
    lateinit var playbackToggle: Provider<MonitoringToggle>
    lateinit var audioFocusHandler: AudioFocusHandler
    lateinit var networkStateManager: Provider<NetworkStateManager>
    lateinit var adTimestampStore: Provider<AdTimestampStore>
    lateinit var shareConfig: Provider<ShareConfig>
    lateinit var listStore: Provider<ListStore<String>>
    lateinit var playlistTrackRepository: Provider<PlaylistTrackRepository>
    lateinit var stateHolder: Provider<StateHolder>
    lateinit var timeRepository: Provider<TimeRepository>
    lateinit var configLevel: Provider<ConfigLevel>
    lateinit var adsToggle: Provider<MonitoringToggle>
    lateinit var playbackHandler: PlaybackHandler

    /** Set from the DI graph at start; until then the loggers that report to analytics skip it. */
    var tracker: AnalyticsTracker? = null

    fun getAnalyticsTracker(): AnalyticsTracker? = tracker

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().apply {
            if (::workerFactory.isInitialized) setWorkerFactory(workerFactory.get())
        }.build()

    /** Encrypts the values the single-value stores keep, with the app's stored key. */
    val singleValueStorageEncripter: StringEncripter by lazy { StringEncripter(AppPreferences.getOrCreateChipKey(this)) }

    /** The track database, opened once for the process. */
    val database: TrackDatabase
        get() = TrackDatabase.getInstance(this)

    /** Whether a network connection is up, asked before showing a no-network or a retry message. */
    fun getNetworkConnectionRepository(): StatusCheck = networkCheck

    /** The older subscription screens' injector (com.app.billing.withoutvariants, withvariants2), made by the billing graph. */
    val billingInjector: com.app.billing.di.BillingActivityInjector
        get() = appComponent.billingActivityInjector

    /** [getNetworkConnectionRepository] as a property, as other Kotlin callers read it. */
    val networkConnectionRepository: StatusCheck
        @JvmName("networkConnectionRepositoryProperty") get() = networkCheck

    private val networkCheck: StatusCheck by lazy { ContextStatusCheck(this) }

    /** The possessors whose tracks may stream only in the foreground, as the remote config stored them. */
    val possessorsConstraintsReadableRepository: ListStore<String> by lazy {
        PrefsListStore(PreferenceManager.getDefaultSharedPreferences(this))
    }

    /** The app's event log; the analytics services can't be had here, so events go to logcat. */
    val analytics: EventLogger by lazy { LogcatEventLogger(this) }

    /** Stats events of track actions; the stats service can't be had here, so they are only logged. */
    val statsEventConsumer = StatsEventConsumer { event ->
        Log.d("StatsEvent", event.action.javaClass.simpleName + " " + event.trackInfo.track.displayName)
    }

    /** Search queries kept in the preferences by versions before the database held them. */
    val searchQueries: List<String>
        get() = PreferenceManager.getDefaultSharedPreferences(this).getStringSet(SEARCH_QUERIES, null)?.toList().orEmpty()

    fun clearSearchQueries() {
        PreferenceManager.getDefaultSharedPreferences(this).edit().remove(SEARCH_QUERIES).apply()
    }

    /** Adds the queries of an earlier install's history file (one a line) to [searchQueries]. */
    fun importQueryHistory(path: String) {
        val queries = java.io.File(path).takeIf { it.canRead() }?.readLines()?.filter { it.isNotBlank() } ?: return
        PreferenceManager.getDefaultSharedPreferences(this).edit().putStringSet(SEARCH_QUERIES, (searchQueries + queries).toSet()).apply()
    }

    /** Around an import of an earlier install's preferences: the app reads its preferences on each use, so it holds none to drop or reload. */
    fun onPreferenceImportStart() {}

    fun onPreferenceImportFinish() {}

    /** The older program's screen resumed last (its base activities set and clear it). */
    @Volatile
    var currentActivity: android.app.Activity? = null

    /** The theme name the older program's screens saved ("dark" or "light"). */
    fun loadCurrentTheme(): String =
        PreferenceManager.getDefaultSharedPreferences(this).getString("current_theme", null) ?: getString(R.string.default_theme)

    /** The older program's analytics parameters: whether its walkthrough was seen ("viewInstruction"). */
    fun getFlurryParams(): Map<String, String> =
        mapOf("View_instruction" to "" + PreferenceManager.getDefaultSharedPreferences(this).getInt("viewInstruction", 0))

    /** Marks the older program's instruction walkthrough as seen ("viewInstruction"). */
    fun markViewInstructionShown() {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("viewInstruction", 1).apply()
    }

    /** A music set that the music set list opens as soon as it shows. */
    var pendingMusicSet: net.solnoto.feature.music_set.api.MusicSet? = null

    /** The application graph, built at the start of [onCreate]. */
    override lateinit var appComponent: DaggerAppComponent
        private set

    /** The app's remote config (the graph's); the main screen fetches it, the dialogs read its last result. */
    val remoteConfig: RemoteConfig
        get() = appComponent.remoteConfig

    /** How the app names itself to the API. */
    val appName: String
        get() = getString(R.string.app_name)

    /** The sender of the app's log events that the remote config switches; the app has none. */
    fun logSender(): LogSender? = null

    /** Whether performance monitoring is on (the graph's switch, handed to App at start). */
    val performanceMonitoringSettings: MonitoringReader
        get() = monitoringSwitch.get()

    /** The performance monitoring service (the graph's). */
    val performanceMonitoringService: NoOpMonitoringToggle
        get() = appComponent.performanceMonitoringService

    /** The player's video-quality reporting (the graph's). */
    val vigoInteractor: TrackPlayback
        get() = appComponent.vigoInteractor

    /** The track event stats of the player, handed on to [statsEventConsumer]. */
    val trackEventAnalyticsLogger = AnalyticsLogger { event -> statsEventConsumer.consume(event) }

    /** The app's local lyrics cache (the lyrics provider's cache table), shared by the lyrics repositories. */
    fun getLyricsService(): LocalLyricsStore = localLyricsStore

    private val localLyricsStore by lazy { LocalLyricsStore(this) }

    /** The ids of the tracks whose lyrics were asked for while the app runs. */
    val lyricsStorage = RequestedIdSet()

    fun getRequestedLyricsIds(): RequestedIdSet = lyricsStorage

    // main: what the download result receiver (app.download.DownloadResultReceiver) reads
    /** The live tracks with their download states. */
    fun getTrackStateStore(): track.cache.TrackCache = track.cache.TrackCache.getInstance()

    /** The tracks waiting to download (the graph's). */
    fun getDownloadQueue(): app.downloadqueue.DownloadQueueSource = appComponent.downloadQueueSource

    fun getCacheStore(): app.bridge.CacheStore = driveBackupScheduler

    fun getEventLogger(): analytics2.EventLogger = eventLogger.get()

    /** The graph's event log, handed to App at start. */
    private lateinit var eventLogger: Provider<EventLogger>

    fun setEventLogger(eventLogger: Provider<EventLogger>) {
        this.eventLogger = eventLogger
    }

    /** The lyrics cache, which the lyrics repository falls back on. */
    fun getLyricsApi(): LocalLyricsStore = localLyricsStore

    /** The id the API knows this install by: kept once made, from the device's Android id. */
    override fun getGlobalId(): String = globalIdValue

    private val globalIdValue: String by lazy {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        preferences.getString(GLOBAL_ID, null)
            ?: (Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: UUID.randomUUID().toString())
                .also { preferences.edit().putString(GLOBAL_ID, it).apply() }
    }

    /** The stored access token, which the API calls that take it as a parameter send. */
    val authToken: String
        get() = tokenDataSource.getTokens().accessToken

    /** The graph's objects that code outside Dagger reads (the token provider). */
    val component = Component()

    inner class Component {
        /** The graph's; the token provider refreshes it after exchanging a refresh token. */
        val personInfoInteractor: PersonInfoInteractor
            get() = appComponent.personInfoInteractor

        /** The session of the API client ([ApiFactory]). */
        fun getHttpClient2(): HttpClient2 = ApiFactory.httpClient2
    }

    /** The content URI of the app's token provider and its matcher. */
    val tokenEntry: UriMatcherHolder by lazy { UriMatcherHolder(packageName) }

    /** The app's tokens, read and written through its token content provider: the graph's, handed to App at start. */
    val tokenDataSource: TokenDataSource
        get() = tokenDataSourceProvider.get()

    private lateinit var tokenDataSourceProvider: Provider<TokenDataSource>

    fun setTokenDataSource(tokenDataSource: Provider<TokenDataSource>) {
        tokenDataSourceProvider = tokenDataSource
    }

    private val tokenStorage by lazy { TokenStorage2(this) }

    override fun getDataComponent(): DataComponent = object : DataComponent {
        override fun inject(provider: TokenContentProvider) {
            provider.setStorageProvider { tokenStorage }
            provider.setMatcherProvider { tokenEntry }
        }
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        AppCompatDelegate.setDefaultNightMode(AppPreferences.getAppNightMode(this))
        appComponent = DaggerAppComponent.builder().application(this).build()
        appComponent.injectApp(this)
        // The genres feature's component is made at start, as the graph's singleton was; its screens read its holder.
        appComponent.genresFeatureApi
        appComponent.taskMonitorStorage.register(this)
        registerActivityLifecycleCallbacks(appComponent.dialogHostCallbacks)
        AppComponentHolder.setComponent { appComponent.adsFeatureInjector }
        tracker = appComponent.analyticsTracker
        PushInitializer.initializePush(this, this)
    }

    companion object {
        private const val SEARCH_QUERIES = "search_queries"
        private const val GLOBAL_ID = "global_id"
        private lateinit var app: App

        /** The running application; set at the start of [onCreate]. */
        @JvmStatic
        fun getInstance(): App = app

        /** Short form of [getInstance] used where a Context is needed. */
        @JvmStatic
        fun p(): App = app

        /** The app's component graph, as the screens that bind through it call it. */
        @JvmStatic
        fun getRootComponent(): DaggerAppComponent = app.appComponent

        @JvmStatic
        fun getAppContext(): Context = app.applicationContext

        @JvmStatic
        fun getContext(): Context = app

        /** [getContext] as a property, as Kotlin callers read it. */
        val context: Context
            @JvmName("contextProperty") get() = app

        /** The package name of the store that installed the app; null when installed otherwise. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun getInstallSource(): String? = app.packageManager.getInstallerPackageName(app.packageName)
    }
}
