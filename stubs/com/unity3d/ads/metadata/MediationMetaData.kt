// Stand-in for Unity Ads' mediation metadata: values set here are kept until commit() and then held
// as the last committed set (there is no Unity Ads SDK to hand them to).
package com.unity3d.ads.metadata

import android.content.Context

class MediationMetaData(private val context: Context) {
    private val pending = HashMap<String, Any>()

    fun setOrdinal(ordinal: Int) {
        pending["ordinal"] = ordinal
    }

    fun setMissedImpressionOrdinal(ordinal: Int) {
        pending["missedImpressionOrdinal"] = ordinal
    }

    fun commit() {
        synchronized(committed) { committed.putAll(pending) }
    }

    companion object {
        private val committed = HashMap<String, Any>()
    }
}
