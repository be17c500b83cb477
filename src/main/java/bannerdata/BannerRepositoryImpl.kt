package bannerdata

import android.app.Activity
import ads.AdListener
import app.ads2.BaseAdController
import app.ads3.PrioritizedProviders
import app.banner2.BannerHolder
import app.logging3.AppLogger
import io.reactivex.Observable

/**
 * Asks each banner source in priority order until one loads a banner; the source that loaded it
 * then follows the screen's start and stop. No source loading anything ends the request empty.
 */
class BannerRepositoryImpl(
    private val prioritize: PrioritizedProviders<BaseAdController>,
    private val logger: AppLogger
) : BannerRepository {

    private var current: BaseAdController? = null

    override fun loadBanner(activity: Activity): Observable<BannerHolder> = Observable.create { emitter ->
        val sources = prioritize.iterator()
        fun next() {
            if (!sources.hasNext()) {
                logger.debug(TAG, "no banner source filled")
                emitter.onComplete()
                return
            }
            val source = sources.next()
            source.showAd(activity, object : AdListener<BannerHolder> {
                override fun onAdLoaded(advertisement: BannerHolder) {
                    current = source
                    emitter.onNext(advertisement)
                    emitter.onComplete()
                }

                override fun onAdFailed() = next()
            })
        }
        next()
    }

    override fun onStart(activity: Activity) {
        current?.onStart(activity)
    }

    override fun onStop(activity: Activity) {
        current?.onStop(activity)
    }

    override fun destroy() {
        prioritize.iterator().forEach { it.destroy() }
        current = null
    }

    private companion object {
        const val TAG = "BannerRepository"
    }
}
