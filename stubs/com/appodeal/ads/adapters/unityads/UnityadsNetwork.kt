// Stand-in for Appodeal's Unity Ads adapter network: holds the Unity metadata the adapter last set.
package com.appodeal.ads.adapters.unityads

import android.content.Context
import com.unity3d.ads.metadata.MediationMetaData

class UnityadsNetwork {
    var unityMetaData: MediationMetaData? = null

    /** Unity Ads never starts here. */
    val isInitialized: Boolean get() = false

    /** There are no Unity Ads impressions to follow. */
    fun subscribeOnImpressionEvents(context: Context) {
    }
}
