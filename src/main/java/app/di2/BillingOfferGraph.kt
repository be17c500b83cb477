package app.di2

import analytics.Analytics
import com.app.billing.ui.offerdialog.BillingOfferDialogActivity
import offer.BillingOfferPresenter

/** The offer screen's injector: its presenter and the screens' analytics over the graph's event logger. */
class BillingOfferGraph internal constructor(private val app: DaggerAppComponent) {

    fun inject(activity: BillingOfferDialogActivity) {
        activity.setPresenter(BillingOfferPresenter(app.context))
        activity.setAnalytics(Analytics(app.eventLogger))
    }
}
