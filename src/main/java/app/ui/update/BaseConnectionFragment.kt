/*
 * Adds network-state handling on top of AppUpdateFragment: it registers itself with the
 * subclass-supplied NetworkStateManager for its whole lifetime and turns connection events into
 * messages on an optional ConnectionProblemView. A loss sets pendingRetry, and a later restore
 * clears the message only if that flag is set.
 */
package app.ui.update

import android.os.Bundle
import com.app.custom.ConnectionProblemView
import network.NetworkStateManager

abstract class BaseConnectionFragment : AppUpdateFragment(), NetworkStateManager.NetworkStateListener {

    private var pendingRetry = false

    protected var connectionProblemView: ConnectionProblemView? = null

    override fun onNetworkRestored() {
        if (pendingRetry) {
            showConnectionStatus(false)
            hideConnectionMessage()
        }
    }

    abstract fun getConnectionManager(): NetworkStateManager

    open fun pausePresenter() {
        connectionProblemView?.showUnknownError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration happens before super.onCreate, and so before AppUpdateFragment injects its
        // fields.
        getConnectionManager().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        getConnectionManager().unregister(this)
        super.onDestroy()
    }

    override fun onConnectionChanged() {

    }

    protected open fun hideConnectionMessage() {
        connectionProblemView?.reset()
    }

    open fun onConnectionLost() {
        pendingRetry = true
        connectionProblemView?.showNoInternetMessage()
    }

    open fun onConnectionEstablished() {
        connectionProblemView?.showNoServerMessage()
    }

    abstract fun showConnectionStatus(isShowConnectionLostMessage: Boolean)
}
