/*
 * Forwards the analytics layer's user id to the Appodeal SDK for server-to-server callbacks.
 */
package ads.appodeal

import app.analytics.ServerToServerCallbackInitializer
import com.appodeal.ads.Appodeal

class AppodealUserIdProvider : ServerToServerCallbackInitializer {

    override fun setUserId(userId: String) {
        Appodeal.setUserId(userId)
    }

}
