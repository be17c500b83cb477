/*
 * Banner source contract: loadBanner and destroy must be implemented, while the resume and pause
 * hooks default to doing nothing and isReady defaults to false.
 */
package app.ads.banner

import android.app.Activity
import app.banner2.BannerHolder
import ads.AdListener as AdLoadListener

internal interface AdLifecycle {

    fun onResume(activity: Activity) {}
    fun onPause(activity: Activity) {}

    fun loadBanner(activity: Activity, listener: AdLoadListener<BannerHolder>)

    fun isReady(): Boolean = false
    fun destroy()
}
