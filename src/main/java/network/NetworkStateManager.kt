package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/**
 * Holds the device's connectivity state for the screens: follows the default network and tells the
 * registered listeners, on the main thread, of every change and of a connection that comes back
 * after it was lost.
 */
class NetworkStateManager(context: Context) {

    /**
     * A screen that reacts to the connection; onNetworkRestored comes only after a loss.
     */
    interface NetworkStateListener {
        fun onNetworkRestored()
        fun onConnectionChanged()
    }

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = LinkedHashSet<NetworkStateListener>()

    var isConnected: Boolean = connectivityManager.activeNetwork != null
        private set

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            mainHandler.post { setConnected(true) }
        }

        override fun onLost(network: Network) {
            mainHandler.post { setConnected(connectivityManager.activeNetwork != null) }
        }
    }

    fun setConnected(connected: Boolean) {
        val restored = connected && !isConnected
        isConnected = connected
        listeners.toList().forEach {
            it.onConnectionChanged()
            if (restored) it.onNetworkRestored()
        }
    }

    /** The first listener starts following the network; the last one to leave stops it. */
    fun register(listener: NetworkStateListener) {
        if (listeners.isEmpty()) {
            isConnected = connectivityManager.activeNetwork != null
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        }
        listeners.add(listener)
    }

    fun unregister(listener: NetworkStateListener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }
}
