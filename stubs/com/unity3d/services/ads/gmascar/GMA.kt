// Stand-in for Unity Ads' GMA (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; its bridge loads no SCAR ad.
package com.unity3d.services.ads.gmascar

import com.unity3d.services.ads.gmascar.utils.GMAEventSender

class GMA private constructor(private val bridge: GMAScarAdapterBridge) {
    fun getBridge(): GMAScarAdapterBridge = bridge

    companion object {
        @JvmStatic
        fun getInstance(eventSender: GMAEventSender): GMA = GMA(object : GMAScarAdapterBridge {})
    }
}
