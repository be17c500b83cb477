/*
 * Assembles the repositories and presenters behind banner, native and interstitial ads. Banner
 * controllers and interstitial sources arrive as name-keyed maps that PrioritizedProviders
 * combines with an EventTypeResolver and a fixed key. The banner list feeds BannerRepositoryImpl,
 * which, together with the limited native repository, backs the FlowPresenter returned as
 * AdInteractor. The interstitial list feeds the prioritized interstitial repository and then a
 * caching loader. Every method builds a new object on each call.
 */
package app.ads.di

import app.ads3.PrioritizedProviders
import adcore.AdInteractor
import app.analytics.ServerToServerCallbackInitializer
import ads.appodeal.AppodealUserIdProvider
import apptime.AppTimeRepository
import app.ads2.BaseAdController
import bannerdata.BannerRepository
import bannerdata.BannerRepositoryImpl
import app.logging3.AppLogger
import app.flow.FlowPresenter
import ads.interstitial.CachedInterstitialLoader
import ads.interstitial.InterstitialController
import ads.interstitial.InterstitialLoader
import ads.interstitial.InterstitialPresenter
import ads.interstitial.TimedInterstitialLoader
import app.advertising.interstitial.InterstitialRepository
import app.advertising.interstitial.PrioritizedInterstitialLoader as InterstitialRepositoryImpl
import java.util.HashMap
import nativeads.NativeRepository
import nativeads.NativeRepositoryImpl
import nativeads.NativeShowCounter
import ads2.AdLifecycle
import permission.PermissionChecker
import settings.AppSettings
import settings.EventTypeResolver
import time.TimeRepository

class AdsRepositoryModule {

    fun createBannerPriority(
        map: HashMap<String, BaseAdController>,
        prefs: EventTypeResolver,
        solnotoLogger: AppLogger
    ) : PrioritizedProviders<BaseAdController> {
        // The key string is the only thing that separates this banner list from the one built with
        // "INTERSTITIAL_PRIORITY" below, since both take the same resolver type.
        return PrioritizedProviders(map, prefs, "BANNER_PRIORITY", solnotoLogger)
    }

    fun createBannerRepository(
        prioritize: PrioritizedProviders<BaseAdController>,
        solnotoLogger: AppLogger
    ) : BannerRepository {
        return BannerRepositoryImpl(prioritize, solnotoLogger)
    }

    fun createAdInteractor(
        bannerRepository: BannerRepository,
        nativeRepository: NativeRepository.LimitedNativeRepository,
        prefs: AppSettings,
        solnotoLogger: AppLogger
    ): AdInteractor {
        // The concrete FlowPresenter is exposed only as AdInteractor, so callers reach banners and
        // natives through that interface alone.
        return FlowPresenter(bannerRepository, nativeRepository, prefs, solnotoLogger)
    }

    fun createInterstitialInteractor(
        interstitialLoader: InterstitialLoader,
        adPreferences: AppSettings,
        solnotoLogger: AppLogger
    ): InterstitialController {
        return InterstitialPresenter(interstitialLoader, adPreferences, solnotoLogger)
    }

    fun createInterstitialLoader(
        interstitialRepository: InterstitialRepository,
        solnotoLogger: AppLogger
    ): InterstitialLoader {
        // CachedInterstitialLoader sits directly on the prioritized repository, and
        // createInterstitialLoaderWithTimer can take a loader like this one as its inner loader.
        return CachedInterstitialLoader(interstitialRepository, solnotoLogger)
    }

    fun createInterstitialPriority(
        map: HashMap<String, PermissionChecker>,
        prefs: EventTypeResolver,
        solnotoLogger: AppLogger
    ) : PrioritizedProviders<PermissionChecker> {
        return PrioritizedProviders(map, prefs, "INTERSTITIAL_PRIORITY", solnotoLogger)
    }

    fun createInterstitialSource(
        prioritize: PrioritizedProviders<PermissionChecker>,
        solnotoLogger: AppLogger
    ) : InterstitialRepository {
        return InterstitialRepositoryImpl(prioritize, solnotoLogger)
    }

    fun createNativeRepository(
        nativeDataSource: AdLifecycle,
        showCounter: NativeShowCounter,
        solnotoLogger: AppLogger
    ) : NativeRepository.LimitedNativeRepository {
        return NativeRepositoryImpl(nativeDataSource, showCounter, solnotoLogger)
    }

    /**
     * Each call makes a new counter, so native shows are counted together only where one instance
     * is injected into every NativeRepositoryImpl that should share it.
     */
    fun createShowCounter() = NativeShowCounter()

    fun createAdStatistics(): ServerToServerCallbackInitializer = AppodealUserIdProvider()

    /**
     * The given loader is kept as the inner one, along with the settings and the two time
     * repositories, and the result is again an InterstitialLoader that can be passed wherever one
     * is expected.
     */
    fun createInterstitialLoaderWithTimer(
        interstitialLoader: InterstitialLoader,
        prefs: AppSettings,
        timeKeeper: TimeRepository,
        IAppTimeRepository: AppTimeRepository
    ) : InterstitialLoader =
        TimedInterstitialLoader(interstitialLoader, prefs, timeKeeper, IAppTimeRepository)
}
