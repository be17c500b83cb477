/*
 * Keeps at most one interstitial, fetched through the repository, until it is reset or destroyed.
 * load sends a request only from the idle state. The repository answers through loadCallback,
 * which either stores the ad and marks it loaded or, on failure, clears it and logs. A failure,
 * reset or destroy returns the loader to idle, so the next load call can request again.
 */
package ads.interstitial

import android.app.Activity
import app.logging3.AppLogger
import ads.AdListener as AdLoadListener
import app.ads.rewarded.Interstitial
import app.advertising.interstitial.InterstitialRepository

class CachedInterstitialLoader(private val interstitialRepository: InterstitialRepository,
                               private val logger: AppLogger): InterstitialLoader {
    // 2 = idle, 0 = loading, 1 = loaded
    private var state = 2;

    private val loadCallback = object : AdLoadListener<Interstitial> {
        override fun onAdFailed() {
            this@CachedInterstitialLoader.onLoadFailed()
        }

        override fun onAdLoaded(advertisement: Interstitial) {
            this@CachedInterstitialLoader.onLoaded(advertisement)
        }
    }

    private var interstitial: Interstitial? = null

    override fun getInterstitial(): Interstitial? = interstitial

    override fun load(activity: Activity) {
        when(state) {
            // While loading or loaded, further calls do nothing, which prevents duplicate
            // repository requests.
            2 -> {
                state = 0
                interstitialRepository.load(activity, loadCallback)
            }
        }
    }

    override fun destroy() {
        clearInterstitial()
        interstitialRepository.destroy()
    }

    override fun reset() {
        clearInterstitial()
    }

    private fun onLoadFailed() {
        clearInterstitial()
        logger.info("Advertising", "no interstitial left")
    }

    private fun onLoaded(advertisement : Interstitial) {
        state = 1

        this.interstitial = advertisement
    }

    private fun clearInterstitial() {
        state = 2

        this.interstitial = null
    }
}
