package app.advertising.interstitial

import android.app.Activity
import app.ads.rewarded.Interstitial
import ads.AdListener

/**
 * Repository for interstitial advertisement.
 */
interface InterstitialRepository {

    /**
     * Load interstitial ad.
     *
     * @param activity current activity.
     * @param listener gets state in callbacks.
     */
    fun load(activity: Activity, listener: AdListener<Interstitial>)

    /**
     * Release resources.
     */
    fun destroy()
}
