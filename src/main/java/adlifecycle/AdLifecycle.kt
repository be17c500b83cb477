package adlifecycle

import android.app.Activity
import app.banner2.BannerHolder
import ads.AdListener

/**
 * One banner source: it follows the screen's start and stop, loads a banner for the listener and
 * is released with destroy. Lifecycle hooks do nothing and no banner is ready unless a source says so.
 */
interface AdLifecycle {

    fun onStart(activity: Activity) {}

    fun onStop(activity: Activity) {}

    fun showAd(activity: Activity, listener: AdListener<BannerHolder>)

    fun isAdAvailable(): Boolean = false

    fun destroy()
}
