/*
 * Shows a purchase screen with month, year and one-time options, lets the user pick one, and
 * leaves every billing decision to an injected presenter that calls back into this view. onCreate
 * sets the layout, injects the presenter and analytics, binds views and preselects the year
 * option. onResume attaches the view with the intent and the SKU for the current choice. The
 * presenter then picks one of three screen states, supplies durations and prices, and starts the
 * purchase flow through startBillingFlow. The current choice lives in lastClickedContainer and
 * selectedContainerId, and selectedSku turns it into a SKU through the presenter.
 */
package com.app.billing.withvariants2

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.App
import com.app.AppLogger
import analytics.Analytics
import app.analytics4.EventParams
import com.app.billing.ui.offerdialog.BillingOfferDialogActivity
import com.app.billing.BillingUnavailableDialog
import com.app.billing.di.BillingActivityComponent
import com.app.billing.di.BillingActivityInjector
import com.app.tools.billing.DeviceServicesSubscriptionDataSource
import com.app.tools.billing.DeviceServicesSubscriptionDataSource.PurchaseOptions
import com.app.tools.subscription.SubscriptionDuration
import free.solnoto.net.R
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Implements the contract's view, so each show* and set* method below is called by the presenter,
 * not by this class.
 */
class BillingWithVariants2Activity : AppCompatActivity(), BillingWithVariants2Contract.View2 {

    companion object {
        private const val TAG = "BillingWithVariants2Activity"
    }

    private lateinit var title: TextView
    private lateinit var profitable: TextView
    private lateinit var monthContainer: FrameLayout
    private lateinit var monthDescription: TextView
    private lateinit var monthPriceAndTrial: TextView
    private lateinit var yearContainer: FrameLayout
    private lateinit var yearDescription: TextView
    private lateinit var yearPriceAndTrial: TextView
    private lateinit var oneTimePaymentContainer: FrameLayout
    private lateinit var oneTimePaymentDescription: TextView
    private lateinit var oneTimePaymentPriceAndTrial: TextView
    private lateinit var subscribeButton: Button
    private lateinit var unsubscribeButton: Button
    private lateinit var closeButton: View
    private lateinit var description: TextView
    /**
     * The option currently highlighted at full alpha. It starts as yearContainer and is swapped by
     * the shared click listener, which dims the old one to 0.5.
     */
    private lateinit var lastClickedContainer: FrameLayout
    /**
     * The component is created once per activity in injectDependencies. The injector is kept so
     * startBillingFlow can hand this component back to it.
     */
    private lateinit var  billingActivityComponent: BillingActivityComponent
    private lateinit var  billingActivityInjector: BillingActivityInjector

    private lateinit var presenter: BillingWithVariants2Contract.Presenter
    private lateinit var eventLogger: Analytics

    /**
     * Both durations stay null until the presenter calls setMonthDuration or setYearDuration.
     * durationToDays treats null as 0 days.
     */
    private var monthDuration: SubscriptionDuration? = null
    private var yearDuration: SubscriptionDuration? = null
    /**
     * Holds the layout id of the selected container, not a SKU. selectedSku maps it through
     * presenter.skuForContainer.
     */
    private var selectedContainerId = 0

    @Inject
    fun setPresenter(presenter: BillingWithVariants2Contract.Presenter) {
        this.presenter = presenter
    }

    @Inject
    fun setEventLogger(eventLogger: Analytics) {
        this.eventLogger = eventLogger
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_billing_with_variants_2)

        // Injection must come before the eventLogger call further down and before onResume uses
        // presenter. Reading either lateinit field earlier throws
        // UninitializedPropertyAccessException.
        injectDependencies()

        title = findViewById(R.id.tvTitle)
        profitable = findViewById(R.id.tvProfitable)

        monthContainer = findViewById(R.id.monthSubscriptionContainer)
        monthDescription = findViewById(R.id.monthDescription)
        monthPriceAndTrial = findViewById(R.id.monthPriceAndTrial)

        yearContainer = findViewById(R.id.yearSubscriptionContainer)
        yearDescription = findViewById(R.id.yearDescription)
        yearPriceAndTrial = findViewById(R.id.yearPriceAndTrial)

        oneTimePaymentContainer = findViewById(R.id.oneTimePaymentSubscriptionContainer)
        oneTimePaymentDescription = findViewById(R.id.oneTimePaymentDescription)
        oneTimePaymentPriceAndTrial = findViewById(R.id.oneTimePaymentPriceAndTrial)

        subscribeButton = findViewById(R.id.billingSubscribeButton)
        unsubscribeButton = findViewById(R.id.billingUnsubscribeButton)
        closeButton = findViewById(R.id.billingCloseButton)
        description = findViewById(R.id.tvDescription)

        // The year option is the default choice, so the first onResume passes the year SKU unless
        // the user has tapped another container.
        lastClickedContainer = yearContainer
        selectedContainerId = R.id.yearSubscriptionContainer

        subscribeButton.setText(R.string.subscribe_button_text)

        // An analytics event is sent only when the launching intent carries a "from" extra.
        // Without it nothing is logged.
        if (intent != null && intent.getStringExtra("from") != null) {
            val from = intent.getStringExtra("from")
            val params = EventParams()
            params.putParam("from", from!!)
            eventLogger.sendEvent("open_billing_activity", params)
        }

        setupContainerClicks()
    }


    /**
     * One listener serves all three containers, and each view is cast to FrameLayout. Tapping the
     * container that is already selected does nothing. For example, with year selected, tapping
     * one-time sets one-time to alpha 1 and year to 0.5. It also stores the one-time id and
     * changes the button text to the buy string.
     */
    private fun setupContainerClicks() {
        val onClickListener = View.OnClickListener {
            val container = it as FrameLayout
            if (container != lastClickedContainer) {
                container.alpha = 1.0f
                lastClickedContainer.alpha = 0.5f
                // Save information about which button is pressed last time
                selectedContainerId = container.id
                if (selectedContainerId == R.id.oneTimePaymentSubscriptionContainer) {
                    subscribeButton.setText(R.string.billing_button_buy)
                } else {
                    subscribeButton.setText(R.string.subscribe_button_text)
                }
                // Both the old and the new container are re-laid out and redrawn so the alpha swap
                // shows at once.
                lastClickedContainer.requestLayout()
                lastClickedContainer.invalidate()
                lastClickedContainer = container
                lastClickedContainer.requestLayout()
                lastClickedContainer.invalidate()
            }
        }
        monthContainer.setOnClickListener(onClickListener)
        yearContainer.setOnClickListener(onClickListener)
        oneTimePaymentContainer.setOnClickListener(onClickListener)
    }

    private fun injectDependencies() {
        // The Application object must be App, or this cast throws ClassCastException.
        billingActivityInjector = (application as App).billingInjector
        billingActivityComponent = billingActivityInjector.createComponent()
        billingActivityComponent.inject(this)
        billingActivityInjector.onComponentInjected()
    }

    override fun onResume() {
        AppLogger.debug(TAG, "onResume")
        super.onResume()
        // This runs on every resume, including when the user comes back from the purchase flow,
        // and passes the SKU for the current choice. The matching detachView call is in onDestroy.
        presenter.attachView(this, intent, selectedSku)
    }

    /**
     * Opens the offer dialog activity in unsubscribe mode and passes the current product. If sku
     * is null, the extra is stored as null.
     */
    override fun cancelPurchase(sku: String?) {
        AppLogger.debug(TAG, "cancelPurchase")
        val intent = Intent(this@BillingWithVariants2Activity, BillingOfferDialogActivity::class.java)
        intent.putExtra("extra_open_screen", "open_unsubscribe")
        intent.putExtra("current_product", sku)
        startActivity(intent)
    }

    /**
     * Both info dialogs have only an OK button with a null listener, which just dismisses the
     * dialog.
     */
    override fun showCancelDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.subscription_cancel)
                .setMessage(R.string.subscription_cancel_explanation)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show()
    }

    override fun showExtendDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.subscription_extend)
                .setMessage(R.string.subscription_extend_explanation)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show()
    }

    override fun showBillingUnavailable() {
        AppLogger.debug(TAG, "showBillingUnavailable")
        BillingUnavailableDialog().show(supportFragmentManager, "BillingUnavailable")
    }

    /**
     * In the purchased state the subscribe button becomes a back button and the option containers
     * are hidden. The unsubscribe button is shown only when the presenter allows it. Otherwise its
     * visibility is left as it was.
     */
    override fun showPurchasedScreen() {

        AppLogger.info(TAG, "showPurchasedScreen")

        subscribeButton.visibility = View.VISIBLE
        subscribeButton.setText(R.string.billing_back_button_text)
        subscribeButton.setOnClickListener {
            onBackPressed()
        }
        description.visibility = View.INVISIBLE

        if (!presenter.isUnsubscribeUnavailable()) {
            unsubscribeButton.visibility = View.VISIBLE
            unsubscribeButton.setText(R.string.unsubscribe_button_text)
            unsubscribeButton.setOnClickListener {
                presenter.unsubscribe()
            }
        }
        // The success title is chosen first, and then the presenter is told it was shown. Later
        // calls take the else branch whenever isPurchaseJustCompleted returns false.
        if (presenter.isPurchaseJustCompleted()) {
            title.setText(R.string.billing_success_title)
            presenter.markPurchaseSuccessShown()
        } else {
            title.setText(R.string.billing_active_sub_title)
        }

        title.visibility = View.VISIBLE
        monthContainer.visibility = View.INVISIBLE
        yearContainer.visibility = View.INVISIBLE
        oneTimePaymentContainer.visibility = View.INVISIBLE
        profitable.visibility = View.INVISIBLE
        closeButton.visibility = View.INVISIBLE
    }

    override fun showActivePurchaseScreen() {

        AppLogger.info(TAG, "showActivePurchaseScreen")

        val sub = presenter.currentSubscription()

        // This literal SKU gets no extend button. Any other SKU, or a null subscription, shows the
        // extend button.
        if (sub?.sku == "without_advertisement_rub_159") {
            subscribeButton.visibility = View.INVISIBLE
        } else {
            subscribeButton.visibility = View.VISIBLE
            subscribeButton.setText(R.string.extend_subscribe_button_text)
            subscribeButton.setOnClickListener {
                // The subscription is read again at click time instead of reusing sub, so the
                // extend call uses whatever the presenter holds at that moment.
                val subscription = presenter.currentSubscription()
                presenter.extendSubscription(subscription?.sku)
            }
        }

        description.visibility = View.INVISIBLE
        unsubscribeButton.visibility = View.INVISIBLE
        title.setText(R.string.billing_active_sub_title)
        title.visibility = View.VISIBLE
        monthContainer.visibility = View.INVISIBLE
        yearContainer.visibility = View.INVISIBLE
        oneTimePaymentContainer.visibility = View.INVISIBLE
        profitable.visibility = View.INVISIBLE
        closeButton.visibility = View.VISIBLE
    }

    override fun showInactivePurchaseScreen() {

        AppLogger.info(TAG, "showInactivePurchaseScreen")

        subscribeButton.visibility = View.VISIBLE
        subscribeButton.setOnClickListener {
            // selectedSku is read when the button is clicked, so the purchase uses the latest
            // container choice, not the one at the time the screen was shown.
            presenter.subscribe(selectedSku)
        }
        description.visibility = View.VISIBLE
        unsubscribeButton.visibility = View.INVISIBLE
        title.setText(R.string.billing_title)
        title.visibility = View.VISIBLE
        monthContainer.visibility = View.VISIBLE
        yearContainer.visibility = View.VISIBLE
        oneTimePaymentContainer.visibility = View.VISIBLE
        profitable.visibility = View.VISIBLE
        closeButton.visibility = View.VISIBLE
    }

    /**
     * No setup happens here when billing becomes ready. This callback does nothing.
     */
    override fun onBillingReady() {

    }

    /**
     * Every character except digits, commas and periods is removed from each price. For example,
     * "$4.99" becomes "4.99" and "1 299,00 ₽" becomes "1299,00". The month and year strings also
     * get a day count from durationToDays. The one-time price has no duration.
     */
    override fun showPrices(priceMonth: String, priceYear: String, priceOnce: String) {

        AppLogger.info(TAG, "price: month = $priceMonth and year = $priceYear")

        val monthPriceAndTrialString = getString(
                R.string.billing_month_price_and_trial,
                monthDuration.durationToDays().toString(),
                priceMonth.replace("[^0-9,.]".toRegex(), ""))

        monthPriceAndTrial.text = monthPriceAndTrialString

        val yearPriceAndTrialString = getString(
                R.string.billing_year_price_and_trial,
                yearDuration.durationToDays().toString(),
                priceYear.replace("[^0-9,.]".toRegex(), ""))

        yearPriceAndTrial.text = yearPriceAndTrialString

        val oneTimePaymentPriceAndTrialString = getString(
                R.string.billing_one_time_payment_price_and_trial,
                priceOnce.replace("[^0-9,.]".toRegex(), ""))

        oneTimePaymentPriceAndTrial.text = oneTimePaymentPriceAndTrialString
    }

    /**
     * This property is computed again on every read and calls the presenter, so it must not be
     * read before injection.
     */
    val selectedSku: String
        get() = presenter.skuForContainer(selectedContainerId)

    override fun onDestroy() {
        AppLogger.debug(TAG, "onDestroy")
        // The view is detached from the presenter before the activity is torn down.
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Closes the screen with finish() and does no presenter work of its own.
     */
    fun onBack(view: View) {
        AppLogger.debug("BillingWithVariantsActivity", "onBack")
        finish()
    }

    /**
     * Converts a duration to an approximate number of days and rounds the result. For example, 1
     * month gives 30.417, which rounds to 30. 1 week plus 3 days gives 10. 1 year gives 365. A
     * null duration gives 0.
     */
    private fun SubscriptionDuration?.durationToDays(): Int {
        val periodDay = this?.days ?: 0
        val periodWeek = this?.weeks ?: 0
        val periodMonth = this?.months ?: 0
        val periodYear = this?.years ?: 0
        // 30.417 is the average number of days in a month
        return (periodDay + (7 * periodWeek) + periodMonth * 30.417 + periodYear * 365).roundToInt()
    }

    /**
     * This must be called before showPrices, or the month text shows 0 days.
     */
    override fun setMonthDuration(duration: SubscriptionDuration) {
        monthDuration = duration
    }

    override fun setYearDuration(duration: SubscriptionDuration) {
        yearDuration = duration
    }

    /**
     * The current component is handed to the injector before the purchase flow starts with this
     * activity as host. The flow reports its result to callback.
     */
    override fun startBillingFlow(deviceServicesSubscriptionDataSource: DeviceServicesSubscriptionDataSource,
                                  SKU: String,
                                  callback: PurchaseOptions) {
        AppLogger.info(TAG, "startBillingFlow")
        billingActivityInjector.retainComponent(billingActivityComponent)
        deviceServicesSubscriptionDataSource.launchBillingFlow(this, SKU, callback)
    }
}
