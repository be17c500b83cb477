package app.flow

import android.app.Activity
import adcore.AdInteractor
import app.adview.AdViewProvider
import app.banner2.BannerHolder
import app.logging3.AppLogger
import bannerdata.BannerRepository
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import nativeads.NativeRepository
import settings.AppSettings

/**
 * The ads of a screen: banners from the banner repository, native ads from the limited native
 * repository, with the limit and the refresh interval from the ad settings.
 */
class FlowPresenter(
    private val bannerRepository: BannerRepository,
    private val nativeRepository: NativeRepository.LimitedNativeRepository,
    private val settings: AppSettings,
    private val logger: AppLogger
) : AdInteractor {

    /** The settings keep the interval in seconds. */
    override val refreshInterval: Long
        get() = settings.getRefreshInterval() * 1000L

    override fun loadBannerAd(activity: Activity): Observable<BannerHolder> = bannerRepository.loadBanner(activity)

    override fun showBanner(activity: Activity) = bannerRepository.onStart(activity)

    override fun pause(activity: Activity) = bannerRepository.onStop(activity)

    override fun observeNativeAds(activity: Activity): Flow<List<AdViewProvider>> {
        nativeRepository.setLimit(settings.getLimit())
        return nativeRepository.loadNative(activity, refreshInterval)
    }

    override fun clear() {
        logger.debug(TAG, "clear ads")
        bannerRepository.destroy()
        nativeRepository.destroy()
    }

    private companion object {
        const val TAG = "FlowPresenter"
    }
}
