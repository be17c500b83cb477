/*
 * Loads banners by walking a prioritized list of ad sources and falling back to the next source
 * when one fails. resetPriority takes a fresh iterator and makes its first element the current
 * source. loadBanner either hands out a cached holder or asks the current source to show one. A
 * successful load is tracked, cached and passed on, while a failure destroys the source and tries
 * the next. Resume and pause reach only the current source.
 */
package app.ads.banner

import android.app.Activity
import app.banner2.BannerHolder
import app.ads2.BaseAdController
import app.ads3.AdTrackingUrls
import app.ads3.PrioritizedProviders
import ads.AdListener as AdLoadListener
import app.logging3.AppLogger

internal class BannerAdController(
    private val adPrioritize: PrioritizedProviders<BaseAdController>,
    private val solnotoLogger: AppLogger
) : AdLifecycle {

    /**
     * Null until resetPriority finds a source, so a first loadBanner call reports failure and then
     * resets.
     */
    private var currentAd: BaseAdController? = null
    private var adIterator: Iterator<BaseAdController>? = null

    private var loadedAd: BannerHolder? = null

    /**
     * True only while a holder is cached and the current source still reports an ad available.
     */
    private val hasLoadedAd: Boolean
        get() = loadedAd != null && isReady()

    private fun resetPriority() {
        solnotoLogger.info(
            "Advertising",
            "resetting banner priority"
        )
        val iterator = adPrioritize.iterator()
        if (iterator.hasNext()) {
            currentAd = iterator.next()
        } else {
            currentAd = null
            loadedAd = null
        }
        adIterator = iterator
    }

    override fun onResume(activity: Activity) {
        currentAd?.onStart(activity)
    }

    override fun onPause(activity: Activity) {
        currentAd?.onStop(activity)
    }

    override fun loadBanner(activity: Activity, listener: AdLoadListener<BannerHolder>) {
        if (hasLoadedAd) {
            solnotoLogger.info(
                "Advertising",
                "get current banner"
            )
            listener.onAdLoaded(loadedAd!!)
            // Cleared after handing out, so this path delivers a cached holder at most once.
            loadedAd = null
        } else {
            currentAd?.let { ad ->
                ad.showAd(activity, object : AdLoadListener<BannerHolder> {
                    override fun onAdLoaded(advertisement: BannerHolder) {
                        solnotoLogger.info(
                            "Advertising",
                            "on banner loaded"
                        )
                        AdTrackingUrls.track(advertisement.places, AdTrackingUrls.AdFormat.banner, AdTrackingUrls.AdEvent.load)
                        setLoadedAd(advertisement)
                        listener.onAdLoaded(advertisement)
                    }

                    override fun onAdFailed() {
                        currentAd?.destroy()
                        // fall back to the next source in priority order
                        adIterator?.let {
                            if (it.hasNext()) {
                                solnotoLogger.info(
                                    "Advertising",
                                    "change banner source"
                                )
                                currentAd = it.next()
                                // Reuses this same listener, so the new source's failure continues
                                // the chain; with sources A and B, A fails, B is tried, B fails,
                                // then the caller gets a single onAdFailed.
                                currentAd?.showAd(activity, this)
                                return
                            }
                        }
                        listener.onAdFailed()
                        // Restarts from the top so the next loadBanner begins with the first
                        // source again.
                        resetPriority()
                    }

                })
            } ?: run {
                listener.onAdFailed()
                resetPriority()
            }
        }
    }

    override fun isReady(): Boolean = currentAd?.isAdAvailable() ?: false

    override fun destroy() {
        currentAd?.destroy()
        loadedAd = null
    }

    protected fun setLoadedAd(ad: BannerHolder?) {
        loadedAd = ad
    }
}
