package com.app.billing.syncsubscription.presentation

import app.billing.PurchaseManager
import com.app.billing.syncsubscription.ui.SyncSubscriptionContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Syncs the subscription: the purchases are read again from the server and the market (whose
 * purchases the billing repository hands on to the server); the sync succeeds once the server
 * holds an active subscription for the person.
 */
class SyncSubscriptionPresenter(
    private val purchaseManager: PurchaseManager,
) : SyncSubscriptionContract.Presenter {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var view: SyncSubscriptionContract.View? = null

    override fun attach(view: SyncSubscriptionContract.View) {
        this.view = view
        view.showSyncOffer()
    }

    override fun detach() {
        scope.coroutineContext.cancelChildren()
        view = null
    }

    override fun onSyncClick() {
        view?.showProgress()
        purchaseManager.refresh()
        scope.launch {
            val purchases = withTimeoutOrNull(SYNC_TIMEOUT_MILLIS) {
                purchaseManager.observeActivePurchases().first { it.isNotEmpty() }
            }
            if (purchases != null) view?.showSyncSuccess() else view?.showSyncFailure()
        }
    }

    override fun onOkClick() {
        view?.finishScreen()
    }

    override fun onCancelClick() {
        view?.finishScreen()
    }

    private companion object {
        const val SYNC_TIMEOUT_MILLIS = 10_000L
    }
}
