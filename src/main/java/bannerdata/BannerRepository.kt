package bannerdata

import android.app.Activity
import app.banner2.BannerHolder
import io.reactivex.Observable

/** Loads a banner from the ad sources in their priority order and follows the screen's lifecycle. */
interface BannerRepository {

    fun loadBanner(activity: Activity): Observable<BannerHolder>

    fun onStart(activity: Activity)

    fun onStop(activity: Activity)

    fun destroy()
}
