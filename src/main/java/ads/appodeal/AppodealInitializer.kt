/*
 * Configures and starts the Appodeal SDK. It copies the config's auto-cache choices and disabled
 * networks into the SDK, then initializes it with a listener that relays the result to the
 * caller's InitCallback. Once a listener has reported success, later calls return without doing
 * anything or calling back.
 */
package ads.appodeal

import android.app.Activity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError

object AppodealInitializer {

    interface InitCallback {

        fun onFail()
        fun onSuccess()

    }

    private class InitializationListener(private val callback: InitCallback) :
        ApdInitializationCallback {

        /**
         * Only a null error list counts as success; a non-null list, even an empty one, reports
         * failure and leaves initialized false.
         */
        override fun onInitializationFinished(errors: List<ApdInitializationError>?) {
            if (errors == null) {
                initialized = true
                callback.onSuccess()
            } else {
                callback.onFail()
            }
        }

    }

    private var initialized = false

    fun initialize(activity: Activity, appodealConfig: AppodealConfig, callback: InitCallback) {
        if (initialized) return
        try {
            // Appodeal ad type flags paired with the app's own ad type keys
            Appodeal.setAutoCache(512, appodealConfig.isAutoCacheEnabled(1))
            Appodeal.setAutoCache(3, appodealConfig.isAutoCacheEnabled(3))
            Appodeal.setAutoCache(4, appodealConfig.isAutoCacheEnabled(2))
            Appodeal.setAutoCache(128, appodealConfig.isAutoCacheEnabled(4))
            appodealConfig.disabledNetworks.forEach { Appodeal.disableNetwork(it) }

            Appodeal.initialize(
                activity.applicationContext,
                appodealConfig.key,
                707,
                InitializationListener(callback)
            )
        } catch (e: Exception) {
            callback.onFail()
        }
    }


}
