// Stand-in for Appodeal's request that reads its answer's JSON (Appodeal's core isn't served).
package com.appodeal.ads.networking

import org.json.JSONObject

interface JsonRequest {
    fun onJson(json: JSONObject)
}
