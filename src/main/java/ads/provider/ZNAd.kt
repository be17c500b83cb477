/*
 * Mutable holder for one ad's code, callback strings, timing numbers and cookie JSON.
 */
package ads.provider

import com.google.gson.JsonObject

data class ZNAd(
    var code: String = "",
    var onShow: String = "",
    var onClick: String = "",
    var refresh: Int = -1,
    val loadTime: Int = -1,
    var cookies: JsonObject = JsonObject()
)
