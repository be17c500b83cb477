/*
 * Contract for one step in a config chain: set a listener, then request data.
 */
package remoteconfig

import configdata.RemoteConfigData

interface ConfigLevel {
    interface ConfigListener {
        fun onConfigLoaded(data: RemoteConfigData)
    }

    fun setResultListener(resultListener: ConfigListener)
    fun requestData()
}
