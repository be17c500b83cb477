/*
 * Contract for an ad that reports whether it is ready and can be shown on an Activity; onComplete
 * does nothing unless overridden.
 */
package app.ads.rewarded

import android.app.Activity

interface Interstitial {

    @Throws(Exception::class)
    fun show(activity: Activity, adEventListener: CompletionListener)

    fun canShow(): Boolean

    interface CompletionListener {
        fun onComplete() {}
    }
}
