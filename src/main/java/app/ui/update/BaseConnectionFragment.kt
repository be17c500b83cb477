package app.ui.update

import android.os.Bundle
import com.app.custom.ConnectionProblemView
import network.NetworkStateManager

abstract class BaseConnectionFragment : AppUpdateFragment(), NetworkStateManager.NetworkStateListener {

    private var pendingRetry = false

    protected var presenter: ConnectionProblemView? = null

    override fun onNetworkRestored() {
        // Only a restore after a recorded loss updates the status and hides the message;
        // pendingRetry is never cleared here.
        if (pendingRetry) {
            showConnectionStatus(true)
            hideConnectionMessage()
        }
    }

    abstract val connectionManager: NetworkStateManager

    open fun pausePresenter() {
        presenter?.showUnknownError()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers before super.onCreate so callbacks can arrive as soon as the fragment is
        // created; onDestroy unregisters to balance it.
        connectionManager.register(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        connectionManager.unregister(this)
        super.onDestroy()
    }

    override fun onConnectionChanged() {

    }

    protected open fun hideConnectionMessage() {
        presenter?.reset()
    }

    open fun onConnectionLost() {
        pendingRetry = true
        presenter?.showNoInternetMessage()
    }

    open fun onConnectionEstablished() {
        presenter?.showNoServerMessage()
    }

    abstract fun showConnectionStatus(isShowConnectionLostMessage: Boolean)
}
