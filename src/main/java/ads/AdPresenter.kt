package ads

import ads.core.AdView
import app.adview.AdViewProvider
import app.ads.rewarded.Interstitial
import kotlinx.coroutines.flow.Flow

/**
 * Loads and shows the banner, native and interstitial ads of a screen; lists read the native ads
 * through [getNativeAdsFlow].
 */
interface AdPresenter {

    fun observeAds(): Flow<List<AdViewProvider>>

    fun getNativeAdsFlow(): Flow<List<AdViewProvider>> = observeAds()

    fun onSettingsLoaded(view: AdView)

    fun showInterstitialAd(listener: Interstitial.CompletionListener?)

    fun showBanner(view: AdView)

    fun release()

    fun onViewPaused(view: AdView)

    fun onViewStopped(view: AdView)

    fun onViewResumed(view: AdView)

    fun onViewDetached(view: AdView)
}
