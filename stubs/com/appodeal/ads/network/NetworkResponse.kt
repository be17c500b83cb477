// Stand-in for Appodeal's server response (Appodeal's core isn't served): its JSON body, if any.
package com.appodeal.ads.network

import org.json.JSONObject

class NetworkResponse {
    class JsonResult(val json: JSONObject?)
}
