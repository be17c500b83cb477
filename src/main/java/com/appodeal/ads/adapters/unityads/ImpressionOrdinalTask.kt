/*
 * Writes Unity Ads mediation metadata whose ordinal is the impression count that EventsTracker
 * reports for banner, interstitial and rewarded ads together, so the count tracks shows of all
 * three types.
 */
package com.appodeal.ads.adapters.unityads

import android.content.Context
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.utils.EventsTracker
import com.unity3d.ads.metadata.MediationMetaData

class ImpressionOrdinalTask(private val context: Context) {

    suspend fun run() {
        MediationMetaData(context).apply {
            setOrdinal(
                EventsTracker.get().getEventCount(
                    EventsTracker.EventType.Impression,
                    AdType.Banner,
                    AdType.Interstitial,
                    AdType.Rewarded
                )
            )
            // The ordinal set above reaches Unity Ads only through this commit.
            commit()
        }
    }
}
