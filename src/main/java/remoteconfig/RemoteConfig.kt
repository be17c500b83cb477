package remoteconfig

import config.ConfigData
import configdata.RemoteConfigData
import java.lang.ref.WeakReference

/**
 * The app's remote config: fetching goes down the chain of config levels (server, then cache),
 * and the screen that listens gets each result. The last result is kept for the dialogs that read
 * it later.
 */
class RemoteConfig(private val configLevel: ConfigLevel) {

    interface Listener {
        fun onConfigReady(data: ConfigData)
    }

    private var listenerRef: WeakReference<Listener>? = null

    /** The last config fetched, null until one has arrived. */
    var lastConfig: ConfigData? = null
        private set

    /** Held here: the config levels keep their listener only weakly. */
    private val levelListener = object : ConfigLevel.ConfigListener {
        override fun onConfigLoaded(data: RemoteConfigData) {
            val config = ConfigData(data)
            lastConfig = config
            listenerRef?.get()?.onConfigReady(config)
        }
    }

    init {
        configLevel.setResultListener(levelListener)
    }

    /** The listener is held weakly, so a screen that is gone is not kept. */
    fun setListener(listener: Listener) {
        listenerRef = WeakReference(listener)
    }

    fun fetch() {
        configLevel.requestData()
    }
}
