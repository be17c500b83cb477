package app.adview

import android.content.Context
import android.view.View

/**
 * Creates and manages the views that show an ad.
 * */
interface AdViewProvider {
    fun createAdView(context: Context): View
    fun renderAdView(adView: View)
    fun recycleAdView(view: View)
    fun release()
}
