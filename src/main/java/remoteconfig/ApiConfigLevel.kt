/*
 * Fetches the options string from the API and turns it into a RemoteConfigData for the registered
 * listener. The parsed Properties are stamped with the current time in seconds, which
 * CachedConfigLevel compares to judge freshness. Unsuccessful responses, empty bodies and failures
 * never reach the listener.
 */
package remoteconfig

import app.logging3.Logger2
import app.network2.ApiService
import config.AppOptions
import configdata.RemoteConfigData
import http.NetworkException
import http.ResponseIOException
import java.lang.ref.WeakReference
import java.util.Properties
import remoteconfig.ConfigLevel.ConfigListener
import rz.b_2
import rz.d_2
import retrofit2.Response
import time.TimeRepository

class ApiConfigLevel(
    private val solnotoApi: ApiService,
    val timeRepository: TimeRepository
) : ConfigLevel {
    /**
     * The listener is held weakly, so one that is collected before the response arrives receives
     * nothing.
     */
    private var listenerRef: WeakReference<ConfigListener>? = null

    override fun setResultListener(resultListener: ConfigListener) {
        this.listenerRef = WeakReference(resultListener)
    }

    override fun requestData() {
        solnotoApi.options.h(object : d_2<AppOptions> {
            override fun a(
                call: b_2<AppOptions>,
                response: Response<AppOptions>
            ) {
                if (response.isSuccessful()) {
                    val options = response.body() ?: return
                    val properties = Properties()
                    val value = options.options
                    // Properties.load expects one entry per line, so each ';' becomes a line
                    // break. For example, "a=1;b=true" loads as the two properties a and b.
                    val text = Regex("[;]").replace(value, "\n")
                    val reader = text.reader()
                    properties.load(reader)
                    reader.close()
                    listenerRef?.get()?.let {
                        it.onConfigLoaded(RemoteConfigData(properties, timeRepository.getTimeInSeconds()))
                    }
                }
            }

            override fun b(call: b_2<AppOptions>, t: Throwable) {
                // Expected network failures are not logged
                if (t is NetworkException) {
                    t.message
                    return
                }
                if (t is ResponseIOException) {
                    t.message
                    return
                }
                // Any other Throwable is logged under the tag ServerRemoteConfig.
                Logger2.logException("ServerRemoteConfig", t)
            }
        })
    }
}
