/*
 * Base decorator that forwards all four InterstitialLoader calls to the wrapped loader, so
 * subclasses override only what they change, as TimedInterstitialLoader does with load.
 */
package ads.interstitial

import android.app.Activity
import app.ads.rewarded.Interstitial

abstract class InterstitialLoaderWrapper(private val wrapper: InterstitialLoader):
        InterstitialLoader {

    override fun load(activity: Activity) {
        wrapper.load(activity)
    }

    override fun destroy() {
        wrapper.destroy()
    }

    override fun reset() {
        wrapper.reset()
    }

    override fun getInterstitial(): Interstitial? = wrapper.getInterstitial()
}
