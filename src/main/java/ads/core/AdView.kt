package ads.core

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.banner2.BannerHolder

/**
 * The screen that shows banner, native and interstitial ads; its lifecycle bounds the presenter's
 * work for it.
 */
interface AdView : LifecycleOwner {

    val activity: FragmentActivity

    fun setBanner(banner: BannerHolder)

    fun hideBanner()
}
