/*
 * Connects a loader to a screen. load passes straight through, and show plays the cached
 * interstitial while reporting progress to the caller's ShowCallback. A missing ad finishes the
 * callback at once, and an ad that cannot show is discarded before finishing. An exception thrown
 * while starting is logged after the callback finishes.
 */
package ads.interstitial

import android.app.Activity
import app.logging3.AppLogger
import app.ads.rewarded.Interstitial
import settings.AppSettings

class InterstitialPresenter(private val interstitialLoader: InterstitialLoader, private val adPreferences: AppSettings,
                            private val logger: AppLogger): InterstitialController {

    override fun load(currentActivity: Activity) {
        interstitialLoader.load(currentActivity)
    }

    override fun show(currentActivity: Activity, listener: InterstitialController.ShowCallback) {
        val interstitial = interstitialLoader.getInterstitial()

        if (interstitial == null) {
            listener.onFinished()
        } else if (interstitial.canShow()) {
            try {
                listener.onStarted()
                interstitial.show(currentActivity,
                    object : Interstitial.CompletionListener {
                        // On completion, the ad is discarded so the loader can fetch a new one.
                        // The current time and the showing flag are then saved to settings before
                        // the caller is told it finished.
                        override fun onComplete() {
                            interstitialLoader.reset()
                            adPreferences.setLastTime(System.currentTimeMillis())
                            adPreferences.setShowing(true)
                            listener.onFinished()
                        }
                    })
            } catch (e: Exception) {
                listener.onFinished()
                logger.error(InterstitialPresenter::class.java.name, e)
            }
        } else {
            interstitialLoader.reset()
            listener.onFinished()
        }
    }

    override fun destroy() {
        interstitialLoader.destroy()
    }
}
