// Stand-in for Appodeal's targeting parameters (Appodeal's core isn't served): it keeps the last ones in memory.
package com.appodeal.ads.targeting

import org.json.JSONObject

class TargetingParamsManager {
    val store = Store()

    class Store {
        private var params: JSONObject? = null

        fun save(params: JSONObject) {
            this.params = params
        }
    }
}
