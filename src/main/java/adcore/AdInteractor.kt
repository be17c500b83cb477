package adcore

import android.app.Activity
import app.adview.AdViewProvider
import app.banner2.BannerHolder
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

/**
 * The banner and native ads of one screen: the ads presenter loads, shows and pauses them through
 * it and clears them when ads stop.
 */
interface AdInteractor {

    /** How long, in milliseconds, a shown batch of native ads stays before a newer one replaces it. */
    val refreshInterval: Long

    fun loadBannerAd(activity: Activity): Observable<BannerHolder>

    fun showBanner(activity: Activity)

    fun pause(activity: Activity)

    fun observeNativeAds(activity: Activity): Flow<List<AdViewProvider>>

    fun clear()
}
