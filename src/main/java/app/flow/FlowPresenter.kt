package app.flow

import android.app.Activity
import adcore.AdInteractor
import app.adview.AdViewProvider
import app.banner2.BannerHolder
import app.logging3.AppLogger
import bannerdata.BannerRepository
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import mr.m_2
import mr.n_2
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

    /** The body of an Observable.create for the activity: hands each banner of the repository to the emitter. */
    fun subscribeWithActivity(activity: Activity, emitter: n_2<BannerHolder>) {
        bannerRepository.loadBanner(activity).subscribe(emitter::onNext, emitter::onError, emitter::onComplete)
    }

    /** A repeat handler: each completion is answered after the refresh interval, so the banner loads again. */
    fun mapResultWithPresenter(completions: m_2<Any>): ObservableSource<Any> =
        Observable.wrap(completions).delay(refreshInterval, TimeUnit.MILLISECONDS)

    override fun clear() {
        logger.debug(TAG, "clear ads")
        bannerRepository.destroy()
        nativeRepository.destroy()
    }

    companion object {
        private const val TAG = "FlowPresenter"

        /** Flattens a source of banner sources: each inner source is taken as it is. */
        @JvmStatic
        fun mapResult(source: m_2<BannerHolder>): ObservableSource<BannerHolder> = source
    }
}
