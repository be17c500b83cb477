package app.di7

/**
 * Watches whether the device can reach the internet and tells its listener when that changes.
 */
internal interface NetworkMonitor {

    fun isOnline(): Boolean

    fun shutdown()

    fun interface Listener {
        fun onOnlineStateChanged(isOnline: Boolean)
    }
}
