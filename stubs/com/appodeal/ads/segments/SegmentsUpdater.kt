// Stand-in for Appodeal's user segments (Appodeal's core isn't served): there are no segments to apply.
package com.appodeal.ads.segments

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

object SegmentsUpdater {
    fun update(context: Context, activeSegment: JSONObject?) {
    }

    fun update(context: Context, segments: JSONArray?) {
    }
}
