/*
 * Loads an interstitial ad by trying providers from PrioritizedProviders in priority order, moving
 * to the next one whenever a load fails. The caller's listener hears only the first success or the
 * final failure. currentAd and adIterator are shared between load() and the failure callback, so
 * the callback keeps advancing the same iterator that load() started. destroy() releases whichever
 * provider was tried last.
 */
package app.advertising.interstitial

import android.app.Activity
import app.ads.rewarded.Interstitial
import app.ads3.PrioritizedProviders
import app.logging3.AppLogger
import ads.AdListener
import permission.PermissionChecker

internal class PrioritizedInterstitialLoader(
    private val adPrioritizer: PrioritizedProviders<PermissionChecker>,
    private val logger: AppLogger
) : InterstitialRepository {

    private var currentAd: PermissionChecker? = null
    private var adIterator: Iterator<PermissionChecker>? = null

    private fun loadNextAd() {
        // A fresh iterator on each load() means every load starts again from the top-priority
        // provider.
        adIterator = adPrioritizer.iterator()
        if (adIterator?.hasNext() == true) {
            currentAd = adIterator?.next()
        }
    }

    override fun load(activity: Activity, listener: AdListener<Interstitial>) {
        loadNextAd()
        if (currentAd != null) {
            currentAd?.apply { setPermitted(true) }
            logger.i("Advertising", "interstitial proxy start loadind")
            currentAd?.load(
                activity,
                object : AdListener<Interstitial> {
                    override fun onAdLoaded(advertisement: Interstitial) {
                        logger.i("Advertising", "interstitial proxy on ad load")
                        listener.onAdLoaded(advertisement)
                    }

                    override fun onAdFailed() {
                        // The failed provider is destroyed before the next is asked to load, so
                        // its resources are released as the chain moves on.
                        currentAd?.destroy()
                        // Fall back to the next provider in priority order
                        if (adIterator?.hasNext() == true) {
                            logger.i("Advertising", "interstitial proxy on failed load")
                            currentAd = adIterator?.next()
                            // Passing this reuses the same callback, so the chain continues until
                            // a provider loads or the iterator runs out; with three providers
                            // where the first two fail, the caller gets the third's result.
                            currentAd?.load(
                                activity,
                                this
                            )
                        } else {
                            // Reached only after every provider in the iterator has failed.
                            listener.onAdFailed()
                        }
                    }
                }
            )
        } else {
            listener.onAdFailed()
        }
    }

    override fun destroy() {
        currentAd?.destroy()
    }
}
