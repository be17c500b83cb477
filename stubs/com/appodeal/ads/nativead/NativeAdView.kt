// Stand-in for the Appodeal SDK's native ad container view: it holds the ad it is given, draws nothing.
package com.appodeal.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.appodeal.ads.NativeAd

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var nativeAd: NativeAd? = null

    fun registerView(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
    }

    fun unregisterView() {
        nativeAd = null
    }
}
