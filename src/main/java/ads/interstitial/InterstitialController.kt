/*
 * Contract for loading and showing an interstitial, with ShowCallback reporting when showing
 * starts and finishes.
 */
package ads.interstitial

import android.app.Activity

interface InterstitialController {

    fun load(currentActivity: Activity)

    fun show(currentActivity: Activity, listener: ShowCallback)

    fun destroy()

     abstract class ShowCallback {
        abstract fun onStarted()
        abstract fun onFinished()
    }
}
