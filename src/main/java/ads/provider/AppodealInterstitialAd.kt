/*
 * Shows Appodeal interstitials at the "fullscreen" placement and turns the SDK's callbacks into
 * one completion signal. Each show call installs a fresh callback listener, so the listener from
 * the latest call is the one notified. Close, expiry and show failure all report completion, while
 * load, shown and click events are ignored.
 */
package ads.provider

import android.app.Activity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks
import app.ads.rewarded.Interstitial

internal class AppodealInterstitialAd : Interstitial {

    override fun show(activity: Activity, adEventListener: Interstitial.CompletionListener) {
        // The callbacks are set before Appodeal.show so that events from this display reach the
        // given listener.
        Appodeal.setInterstitialCallbacks(InterstitialListener(adEventListener))
        Appodeal.show(activity, Appodeal.INTERSTITIAL, "fullscreen")
    }

    override fun canShow(): Boolean {
        return Appodeal.canShow(Appodeal.INTERSTITIAL, "fullscreen")
    }

    private class InterstitialListener(
        private val adEventListener: Interstitial.CompletionListener
    ) : InterstitialCallbacks {
        override fun onInterstitialLoaded(isPrecache: Boolean) = Unit

        override fun onInterstitialFailedToLoad() = Unit

        override fun onInterstitialShown() = Unit

        override fun onInterstitialShowFailed() {
            adEventListener.onComplete()
        }

        override fun onInterstitialClicked() = Unit

        override fun onInterstitialClosed() = adEventListener.onComplete()

        override fun onInterstitialExpired() {
            adEventListener.onComplete()
        }
    }

    companion object
}
