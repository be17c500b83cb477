// Stand-in for Appodeal's per-impression revenue record, as an ad network reports it.
package com.appodeal.ads

import org.json.JSONObject

data class ImpressionLevelData(
    val ecpm: Double,
    val revenue: Double,
    val currency: String,
    val demandSource: String,
    val isFinalIld: Boolean,
    val extraData: JSONObject? = null,
)
