/*
 * Writes Unity Ads mediation metadata with the missed impression ordinal set to the impression
 * count that EventsTracker reports for banner, interstitial and rewarded ads, then commits it.
 * InitializeTask runs this before SDK initialization.
 */
package com.appodeal.ads.adapters.unityads

import android.content.Context
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.utils.EventsTracker
import com.unity3d.ads.metadata.MediationMetaData

class MissedImpressionOrdinalTask(private val context: Context) {

    suspend fun run() {
        MediationMetaData(context).apply {
            setMissedImpressionOrdinal(
                EventsTracker.get().getEventCount(
                    EventsTracker.EventType.Impression,
                    AdType.Banner,
                    AdType.Interstitial,
                    AdType.Rewarded
                )
            )
            commit()
        }
    }
}
