// Stand-in for Appodeal's handler of the server's answers (Appodeal's core isn't served).
package com.appodeal.ads.networking.processors

import com.appodeal.ads.network.NetworkResponse
import com.appodeal.ads.networking.NetworkRequest2

interface ResponseHandler {
    fun handleResponse(request: NetworkRequest2, response: NetworkResponse.JsonResult)
}
