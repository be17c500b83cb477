/*
 * Sits in front of another ConfigLevel and keeps the last data it passed on, in memory only. It
 * answers from that copy while it is fresh and a listener is alive. Otherwise it asks the next
 * level, whose result replaces the cache.
 */
package remoteconfig

import configdata.RemoteConfigData
import java.lang.ref.WeakReference
import remoteconfig.ConfigLevel.ConfigListener
import time.TimeRepository

class CachedConfigLevel(
    private val nextLevel: ConfigLevel,
    private val timeRepository: TimeRepository
) : ConfigLevel {
    companion object {
        private const val CACHE_EXPIRATION_SECONDS = 24 * 60 * 60
    }

    /**
     * This is a strong field, so the next level's weak reference to it stays valid. It caches the
     * data before passing it up.
     */
    private val listener = object : ConfigListener {
        override fun onConfigLoaded(data: RemoteConfigData) {
            cachedData = data
            listenerRef?.get()?.onConfigLoaded(data)
        }
    }
    private var cachedData: RemoteConfigData? = null
    private var listenerRef: WeakReference<ConfigListener>? = null

    private fun isDataFresh(data: RemoteConfigData): Boolean {
        // Data is fresh while timestamp + 86,400 is at least the current time. Data stamped at
        // 1,000 is still fresh at 87,400 and stale at 87,401.
        return data.timestamp + CACHE_EXPIRATION_SECONDS >= timeRepository.getTimeInSeconds()
    }

    private fun forwardToNextLevel() {
        nextLevel.setResultListener(listener)
        nextLevel.requestData()
    }

    override fun setResultListener(resultListener: ConfigListener) {
        listenerRef = WeakReference(resultListener)
    }

    override fun requestData() {
        val data = cachedData
        if (data != null) {
            if (isDataFresh(data)) {
                // The elvis fires only when no listener is alive, because onConfigLoaded returns
                // Unit. The request then goes to the next level.
                listenerRef?.get()?.onConfigLoaded(data) ?: forwardToNextLevel()
            } else {
                forwardToNextLevel()
            }
        } else {
            forwardToNextLevel()
        }
    }
}
