// Stand-in for Appodeal's ad placement the server sends (Appodeal's core isn't served): its name and when it was last shown.
package com.appodeal.ads.segments

import org.json.JSONObject

class Placement2(val name: String) {
    var lastShown: Long = 0L

    companion object {
        fun fromJson(json: JSONObject): Placement2? = json.optString("name").takeIf { it.isNotEmpty() }?.let(::Placement2)
    }
}
