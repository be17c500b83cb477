/*
 * Acts as a hand-wired dependency container for the SDK. Nested objects group services by area,
 * and each group has two kinds of accessor: get functions return one instance per process, built
 * by a Kotlin lazy on first use, and create functions build a new instance on every call. Groups
 * depend on each other only through these accessors, so a single get can build a chain of services
 * across several groups. Many services take the application context fetched at the moment they are
 * built, so the context provider must be ready before the first get. The Sdk is the one singleton
 * not held by a lazy; it is guarded by double-checked locking instead.
 */
package com.moloco.sdk.service_locator

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.moloco.sdk.`Init$SDKInitResponse` as SDKInitResponse
import com.moloco.sdk.internal.AppInfo
import com.moloco.sdk.internal.Sdk
import com.moloco.sdk.internal.SdkImpl
import com.moloco.sdk.internal.android_context.ApplicationContextProvider
import com.moloco.sdk.internal.services.FileCache
import com.moloco.sdk.internal.services.FileCacheImpl
import com.moloco.sdk.internal.services.SdkHttpClient
import com.moloco.sdk.internal.services.SdkHttpClientImpl
import com.moloco.sdk.internal.services.TransportClient
import com.moloco.sdk.internal.services.TransportClientImpl
import com.moloco.sdk.internal.services.EventLogger
import com.moloco.sdk.internal.services.DeviceStore
import com.moloco.sdk.internal.services.DeviceStoreImpl
import com.moloco.sdk.internal.services.ProtoStore
import com.moloco.sdk.internal.services.ProtoStoreImpl
import com.moloco.sdk.internal.services.NetworkClient
import com.moloco.sdk.internal.services.NetworkClientImpl
import com.moloco.sdk.internal.services.PreferencesProvider
import com.moloco.sdk.internal.services.RendererService
import com.moloco.sdk.internal.services.BootstrapServiceImpl
import com.moloco.sdk.internal.services.BootstrapService
import com.moloco.sdk.internal.services.SharedStorage
import com.moloco.sdk.internal.services.SharedStorageImpl
import com.moloco.sdk.internal.services.WebSocket
import com.moloco.sdk.internal.services.WebSocketImpl
import com.moloco.sdk.internal.services.Storage
import com.moloco.sdk.internal.services.NetworkInfo
import com.moloco.sdk.internal.services.analytics.AnalyticsTracker
import com.moloco.sdk.internal.services.analytics.AnalyticsTrackerImpl
import com.moloco.sdk.internal.services.AppEventRecorder
import com.moloco.sdk.internal.services.config.ConfigService
import com.moloco.sdk.internal.services.config.ConfigServiceImpl
import com.moloco.sdk.internal.services.events.EventServiceImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AppStateService
import com.moloco.sdk.internal.services.usertracker.UserTrackerImpl
import com.moloco.sdk.internal.services.usertracker.UserTracker
import com.moloco.sdk.internal.services.usertracker.UserTrackerHandler
import com.moloco.sdk.internal.services.usertracker.UserTrackerStore
import com.moloco.sdk.internal.services.init.InitRequester
import com.moloco.sdk.internal.services.init.InitService
import com.moloco.sdk.internal.services.init.InitRetryScheduler
import com.moloco.sdk.internal.error.ErrorReporter
import com.moloco.sdk.internal.error.ErrorReporterImpl
import com.moloco.sdk.internal.error.api.ApiErrorReporter
import com.moloco.sdk.internal.error.crash.CrashReporter
import com.moloco.sdk.internal.error.crash.CrashReporterImpl
import com.moloco.sdk.internal.error.crash.CrashReportSender
import com.moloco.sdk.internal.error.crash.filters.CrashFilter
import com.moloco.sdk.internal.ilrd.IlrdTracker
import com.moloco.sdk.internal.services.proto.ProtoCodec
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererBridge
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererBridgeImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.Renderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererAdapter
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererAdapterImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCache
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentHttpClientFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportClient
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportQueue
import parsing.Parser

/**
 * Service locator for SDK dependency injection.
 * Provides lazy initialization for the SDK services.
 */
@SuppressLint("StaticFieldLeak")
internal object ServiceLocator {

    // Application context
    internal fun getContext(): Context = ApplicationContextProvider.getApplicationContext()

    /**
     * User & Event Services - User tracking and event management
     */
    internal object UserServices {
        // Returns the same tracker on every call; it is built under the lazy's default
        // synchronized mode the first time any thread asks.
        fun getUserTracker(): UserTracker = userTracker.value
        fun getSdkInfo(): AppStateService = sdkInfo.value
        fun getUserTrackerStore(): UserTrackerStore = userTrackerStore.value
        // Unlike getUserTracker, this builds a new tracker on each call, so no state is shared
        // between the handlers it returns.
        fun createUserTracker(): UserTrackerHandler = UserTrackerImpl()
        // Each call builds a new EventServiceImpl, but every argument except the version string is
        // a shared singleton, so all event services read and write the same storage, device, proto
        // and user tracker stores. The first call can therefore build up to eight singletons
        // across four groups: InternalServices, PersistentTransportServices, PlatformServices and
        // UserServices.
        fun createEventService(): EventService = EventServiceImpl(
            sharedStorage = InternalServices.getSharedStorage(),
            storage = PersistentTransportServices.getStorage(),
            deviceInfoStore = InternalServices.getDeviceStore(),
            cachedClientInfoStore = InternalServices.getProtoStore(),
            userTrackerStore = getUserTrackerStore(),
            networkInfo = PlatformServices.getNetworkInfo(),
            protoMapper = PlatformServices.getProtoCodec(),
            sdkInfo = getSdkInfo(),
            sdkVersion = "3.12.0"
        )
        // These lazies are declared after the accessors, which works because their bodies run only
        // on the first get and never while the object itself is being initialized.
        private val userTracker = lazy { createUserTrackerInstance() }
        private val sdkInfo = lazy { createSdkInfo() }
        private val userTrackerStore = lazy { createUserTrackerStore() }
    }

    /**
     * Renderer Services - Rendering orchestration
     */
    internal object RendererServices {
        fun getRendererService(): RendererService = rendererService.value
        /**
         * Built with whatever application context is available on first access, then kept for the
         * life of the process.
         */
        private val rendererService = lazy { RendererService(getContext()) }

        /**
         * Each call returns a new renderer, but it receives the shared media cache and error
         * reporter. The first call may therefore also build the config service and an
         * error-reporting HTTP client.
         */
        fun createRenderer(): Renderer {
            return RendererFactory.create(
                mediaCache = MediaServices.getMediaCache(),
                errorReporter = AnalyticsServices.getErrorReporter(),
            )
        }
    }

    /**
     * Platform Services - Device info, network utilities, protobuf codec, etc.
     */
    internal object PlatformServices {
        fun getActivityManager(): ActivityManager = activityManager.value
        fun getNetworkInfo(): NetworkInfo = networkInfo.value
        /**
         * Each call wires a new renderer bridge and a new event service into the client, so no two
         * clients share those objects. The stores behind each event service are still the shared
         * singletons.
         */
        fun createSdkHttpClient(): SdkHttpClient = SdkHttpClientImpl(createRendererBridge(), UserServices.createEventService())
        fun createRendererBridge(): RendererBridge = RendererBridgeImpl(context = getContext())
        fun getProtoCodec(): ProtoCodec = protoCodec.value
        fun getDeviceInfo(): PreferencesProvider = deviceInfo.value
        fun getAppInfo(): AppInfo = appInfo.value
        fun createRendererAdapter(): RendererAdapter = RendererAdapterImpl()

        /**
         * Each value here is built once, on its first get, and read only through the accessors
         * above.
         */
        private val protoCodec = lazy { createProtoCodec() }
        private val activityManager = lazy { createActivityManager() }
        private val deviceInfo = lazy { createDeviceInfo() }
        private val networkInfo = lazy { createNetworkInfo() }
        private val appInfo = lazy { createAppInfo() }
    }

    /**
     * Event Services - Event logger scope
     */
    internal object EventServices {
        internal fun getEventLogger(): EventLogger = eventLogger.value
        /**
         * One logger for the whole process, created the first time getEventLogger is called.
         */
        private val eventLogger = lazy { createEventLogger() }
    }

    /**
     * Analytics Services - Metrics and analytics tracking
     */
    internal object AnalyticsServices {
        fun getAnalyticsTracker(): AnalyticsTracker = analyticsTracker.value
        fun getNetworkClient(): NetworkClient = networkClient.value
        fun getErrorReporter(): ErrorReporter = errorReporter.value
        fun getIlrdTracker(): IlrdTracker = ilrdTracker.value
        fun getAppEventRecorder(): AppEventRecorder = appEventRecorder.value

        /**
         * First access also builds the persistent transport client and a new event service
         * together with its shared stores. The tracker keeps that event service for itself.
         */
        private val analyticsTracker =
            lazy {
                AnalyticsTrackerImpl(
                    transportClient = PersistentTransportServices.getTransportClient(),
                    eventService = UserServices.createEventService(),
                    sdkInfo = UserServices.getSdkInfo(),
                )
            }

        private val networkClient =
            lazy {
                // The lazy captures the process-wide lifecycle and then asks for the app event
                // recorder, which in turn needs the analytics tracker. Getting the network client
                // first therefore completes construction in the order tracker, recorder, client.
                NetworkClientImpl(
                    lifecycle = ProcessLifecycleOwner.get().lifecycle,
                    appEventPublisher = AnalyticsServices.getAppEventRecorder(),
                )
            }

        private val errorReporter =
            lazy {
                // The config service is built here if nothing has asked for it yet. The
                // ApiErrorReporter calls the factory again for its HTTP client instead of reusing
                // PersistentTransportServices.getTransportClient.
                ErrorReporterImpl(
                    ConfigServices.getConfigService(),
                    ApiErrorReporter(
                        deviceInfoService = PlatformServices.getDeviceInfo(),
                        httpClient = PersistentHttpClientFactory.create(),
                    ),
                )
            }

        /**
         * Same one-time construction with the context as the others, but declared with an explicit
         * Lazy type.
         */
        private val ilrdTracker: Lazy<IlrdTracker> = lazy { IlrdTracker(getContext()) }

        private val appEventRecorder =
            lazy {
                // The recorder needs the analytics tracker, so its first access builds the tracker
                // before the recorder itself.
                AppEventRecorder(
                    analyticsTracker = AnalyticsServices.getAnalyticsTracker(),
                    deviceInfoService = PlatformServices.getDeviceInfo(),
                )
            }
    }

    /**
     * Persistent Transport Services - Internal transport implementation
     */
    internal object PersistentTransportServices {
        fun getParser(): Parser = parser.value
        fun getStorage(): Storage = storage.value
        /**
         * Separate from InternalServices.getTransportClient, which returns a different type backed
         * by its own instance.
         */
        fun getTransportClient(): PersistentTransportClient = transportClient.value
        fun getTransportQueue(): TransportQueue = transportQueue.value
        private fun createParser(): Parser = Parser()
        private fun createStorage(): Storage = Storage(context = getContext())
        private fun createTransportClient(): PersistentTransportClient = PersistentHttpClientFactory.create()
        /**
         * The queue is given the same storage, client and parser singletons that the getters
         * return. As a result, the queue and every event service built by createEventService work
         * on one Storage instance.
         */
        private fun createTransportQueue(): TransportQueue =
            TransportQueue(
                storage = getStorage(),
                transportClient = getTransportClient(),
                parser = getParser(),
            )

        private val parser = lazy { createParser() }
        private val storage = lazy { createStorage() }
        private val transportClient = lazy { createTransportClient() }
        /**
         * Each value is created at most once, and the first access to transportQueue forces the
         * other three to exist first.
         */
        private val transportQueue = lazy { createTransportQueue() }
    }

    /**
     * Internal Services
     */
    internal object InternalServices {
        /**
         * Each service in this group wraps only the application context and depends on no other
         * group, so these services can be built in any order.
         */
        fun getBootstrapService(): BootstrapService = bootstrapService.value

        fun getSharedStorage(): SharedStorage = sharedStorage.value

        fun getWebSocket(): WebSocket = webSocket.value

        fun getFileCache(): FileCache = fileCache.value

        fun getTransportClient(): TransportClient = transportClient.value

        fun getDeviceStore(): DeviceStore = deviceStore.value

        fun getProtoStore(): ProtoStore = protoStore.value

        /**
         * The constructors run lazily, so the context captured is the one the provider returns on
         * each service's first get, not the one present when the object loads.
         */
        private val bootstrapService = lazy { BootstrapServiceImpl(getContext()) }
        private val sharedStorage = lazy { SharedStorageImpl(getContext()) }
        private val deviceStore = lazy { DeviceStoreImpl(getContext()) }
        private val webSocket = lazy { WebSocketImpl(getContext()) }
        private val protoStore = lazy { ProtoStoreImpl(getContext()) }
        private val transportClient = lazy { TransportClientImpl(getContext()) }
        private val fileCache = lazy { FileCacheImpl(getContext()) }
    }

    /**
     * Init Services
     */
    internal object InitServices {
        /**
         * Volatile, so a thread taking the unlocked fast path sees an instance that another thread
         * has fully published.
         */
        @Volatile
        private var sdkInstance: Sdk? = null

        // Double-checked locking so that a single instance is created
        fun getOrCreateSdk(initResponse: SDKInitResponse): Sdk {
            // The fast path reads without locking. Only when the field is null does the call lock
            // and check again, so two racing callers still build one SdkImpl. The argument matters
            // only on the call that creates the instance: if the first call passes response A and
            // a later call passes B, both get the Sdk built from A.
            return sdkInstance ?: synchronized(this) {
                // Building the Sdk also creates a new event service and HTTP client through the
                // create functions. That work happens once, inside the lock.
                sdkInstance ?: SdkImpl(
                    initResponse = initResponse,
                    eventService = UserServices.createEventService(),
                    client = PlatformServices.createSdkHttpClient()
                ).also { sdkInstance = it }
            }
        }

        /**
         * These three init singletons are each built once on first get, independently of
         * sdkInstance and its lock.
         */
        fun getInitStore(): InitRequester = initStore.value

        fun getInitRepository(): InitService = initRepository.value

        fun getInitCoordinator(): InitRetryScheduler = initCoordinator.value

        private val initCoordinator = lazy { createInitRetryScheduler() }

        private val initStore = lazy { createInitRequester() }

        private val initRepository = lazy { createInitService() }
    }

    /**
     * Config Services
     */
    internal object ConfigServices {
        /**
         * Shared with ErrorReporterImpl, which fetches it through this same accessor when the
         * error reporter is first built.
         */
        fun getConfigService(): ConfigService = configService.value

        private val configService = lazy { ConfigServiceImpl() }
    }

    internal object MediaServices {
        /**
         * The cache is the instance handed to every renderer made by
         * RendererServices.createRenderer.
         */
        internal fun getMediaCache(): MediaCache = mediaCache.value
        internal fun getMediaRepository(): MediaRepository = mediaRepository.value

        /**
         * Each value is built once on its first get, the same as in the other groups.
         */
        private val mediaRepository = lazy { createMediaRepository() }
        private val mediaCache = lazy { createMediaCache() }
    }

    internal object CrashServices {
        /**
         * Returns one crash reporter per process, built on first call.
         */
        fun getCrashReporter(): CrashReporter = crashReporter.value

        private val crashReporter =
            lazy {
                // The sender gets a list with one CrashFilter and its own ApiErrorReporter, whose
                // HTTP client is another factory call. It shares only the device info singleton
                // with the analytics error reporter, so the crash path does not need the analytics
                // or config groups to be built.
                CrashReporterImpl(
                    error_reporter =
                        CrashReportSender(
                            crashFilters = listOf(CrashFilter()),
                            errorReporter =
                                ApiErrorReporter(
                                    deviceInfoService = PlatformServices.getDeviceInfo(),
                                    httpClient = PersistentHttpClientFactory.create(),
                                ),
                        ),
                )
            }
    }

}
