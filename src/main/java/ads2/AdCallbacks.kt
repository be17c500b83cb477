/*
 * Callback contract an ad loader uses to report loaded ads, showing, and native load failure.
 */
package ads2

import app.adview.AdViewProvider as Ad

interface AdCallbacks {
    fun onAdsLoaded(adList: List<Ad>)
    fun onAdsShown()
    fun onNativeFailedToLoad()
}
