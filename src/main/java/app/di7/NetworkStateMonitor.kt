/*
 * Keeps a listener told whether any network currently has internet capability. Construction
 * registers a callback for internet-capable networks. Each available or lost event rescans every
 * known network and reports one combined Boolean, and isOnline runs the same scan on demand.
 * shutdown unregisters the callback, after which no further reports are made.
 */
package app.di7

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
internal class NetworkStateMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkMonitor.Listener
) : NetworkMonitor {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            notifyNetworkChanged(network, true)
        }

        override fun onLost(network: Network) {
            notifyNetworkChanged(network, false)
        }
    }

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            networkCallback
        )
    }

    override fun isOnline(): Boolean {
        return connectivityManager.allNetworks.any { hasConnection(it) }
    }

    /**
     * Для изменившейся сети используется переданный статус, а не её [NetworkCapabilities]
     */
    private fun notifyNetworkChanged(network: Network, isOnline: Boolean) {
        updateOnlineState(network, isOnline)
    }

    private fun hasConnection(network: Network): Boolean {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        // Null capabilities, as for a network that is already gone, count as offline.
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    private fun updateOnlineState(network: Network, isOnline: Boolean) {
        listener.onOnlineStateChanged(
            connectivityManager.allNetworks.any {
                // Example: if network A is lost while B still has internet, A counts as false and
                // B is checked, so true is reported.
                if (it == network) isOnline else hasConnection(it)
            }
        )
    }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
