package app.di2

import com.app.billing.syncsubscription.presentation.SyncSubscriptionPresenter
import com.app.billing.syncsubscription.ui.SyncSubscriptionActivity

/** The subscription sync screen's injector: its presenter over the graph's purchase manager. */
class SyncSubscriptionGraph internal constructor(private val app: DaggerAppComponent) {

    fun inject(activity: SyncSubscriptionActivity) {
        activity.setPresenter(SyncSubscriptionPresenter(app.purchaseManager))
    }
}
