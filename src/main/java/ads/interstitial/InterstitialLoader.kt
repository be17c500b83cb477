/*
 * Contract for loading, fetching, resetting and releasing a single interstitial.
 */
package ads.interstitial

import android.app.Activity
import app.ads.rewarded.Interstitial

interface InterstitialLoader {

    fun load(activity: Activity)

    fun getInterstitial(): Interstitial?

    fun destroy()

    fun reset()

}
