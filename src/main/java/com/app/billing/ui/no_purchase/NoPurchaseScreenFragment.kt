/*
 * Shows the subscription offers to a user who has not bought one yet and passes the user's choice
 * to the presenter. The SubscriptionPresenter is injected in onAttach, attached to this view in
 * onResume and detached in onPause. While attached, the presenter can call showSubscriptions,
 * which sends each SubscriptionData, by its productIdType, to the promo and month cards or to the
 * year card. The cards fill the views found in onCreateView, and the null-safe calls skip any view
 * that is not there. Button taps go through listener objects built with this fragment, and the
 * click methods ask the presenter to purchase a product type.
 */
package com.app.billing.ui.no_purchase

import app.subscription2.NoPurchaseBackClickListener
import app.subscription2.NoPurchaseMonthClickListener
import app.subscription2.NoPurchasePromoClickListener
import app.subscription2.NoPurchaseYearClickListener
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import app.di2.AppComponentProvider as IApplicationComponentProvider
import app.billing.InAppProductType
import app.billing.SubscriptionProductType
import app.extensions.logScreen as trackScreen
import app.subscription.SubscriptionData
import app.subscription2.SubscriptionPresenter
import app.subscription2.SubscriptionView
import analytics.AnalyticsScreen
import com.google.android.material.textview.MaterialTextView
import free.solnoto.net.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Currency
import javax.inject.Inject

class NoPurchaseScreenFragment : Fragment(), SubscriptionView {

    /**
     * Set by injectDependencies in onAttach, so it is ready before onCreate and before the resume
     * and pause calls that attach and detach it.
     */
    @Inject
    lateinit var presenter: SubscriptionPresenter

    private var backButton: ImageButton? = null

    private var promoMessageView: MaterialTextView? = null
    private var promoSubscribeButton: Button? = null

    private var monthPriceView: MaterialTextView? = null
    private var monthMessageView: MaterialTextView? = null
    private var monthSubscribeButton: Button? = null
    private var monthCommentView: MaterialTextView? = null

    private var yearPriceForMonthView: MaterialTextView? = null
    private var yearMessageView: MaterialTextView? = null
    private var yearSubscribeButton: Button? = null
    private var yearCommentView: MaterialTextView? = null

    /**
     * The application object must implement the component provider, or the cast throws
     * ClassCastException.
     */
    private fun injectDependencies(context: Context) {
        (context.applicationContext as IApplicationComponentProvider).appComponent
            .billingInjectorFactory
            .create()
            .injectNoPurchaseScreen(this)
    }

    /**
     * Fills the month card. The price string is put into each text as it is, without formatting.
     */
    private fun showMonthSubscription(subscriptionData: SubscriptionData) {
        val price = subscriptionData.productInfo.price
        monthPriceView?.text = getString(R.string.month_subscription_price_message, price)
        val marketName = getString(R.string.subscription_market_name)
        // A null or empty freeTrialPeriod counts as no trial, and then the plain tariff texts are
        // used. Any other value picks the free-trial message, button and comment.
        if (subscriptionData.productInfo.freeTrialPeriod.isNullOrEmpty()) {
            monthMessageView?.text = getString(R.string.tariff_subscription_message, marketName)
            monthSubscribeButton?.text = getString(R.string.tariff_subscription_subscribe_button, price)
            monthCommentView?.text = getString(R.string.month_subscription_comment, price)
        } else {
            monthMessageView?.text =
                getString(R.string.tariff_subscription_free_trial_message, marketName)
            monthSubscribeButton?.text = getString(R.string.month_subscription_subscribe_button, price)
            monthCommentView?.text = getString(R.string.month_subscription_free_trial_comment, price)
        }

    }


    /**
     * Fills the year card. The per-month price is worked out from the raw value, while the button
     * and comment use the ready-made price string.
     */
    private fun showYearSubscription(subscriptionData: SubscriptionData) {
        val price = subscriptionData.productInfo.price
        val marketName = getString(R.string.subscription_market_name)
        // When priceValue is null this block is skipped, and the per-month price view keeps
        // whatever text it had.
        subscriptionData.productInfo.priceValue?.let { rawValue ->
            // The raw price is in micro-units; show the yearly price per month
            val priceForMonthValue = rawValue / 1000000.0 / 12
            val priceForMonthFormat = DecimalFormat("0.00").apply {
                roundingMode = RoundingMode.DOWN
            }

            // Currency.getInstance throws IllegalArgumentException if currencyCode is not a known
            // ISO 4217 code. The symbol shown depends on the default locale.
            yearPriceForMonthView?.text =
                getString(
                    R.string.month_subscription_price_message,
                    "${priceForMonthFormat.format(priceForMonthValue)} ${Currency.getInstance(subscriptionData.productInfo.currencyCode).symbol}"
                )
        }

        // With a free trial the method stops here, so the message, button and comment views keep
        // the text they already had. Only the per-month price above is updated.
        if (!subscriptionData.productInfo.freeTrialPeriod.isNullOrEmpty())
            return
        yearMessageView?.text = getString(R.string.tariff_subscription_message, marketName)
        yearSubscribeButton?.text = getString(R.string.tariff_subscription_subscribe_button, price)
        yearCommentView?.text = getString(R.string.year_subscription_comment, price)

    }

    /**
     * The promo message always shows the price. The button shows either the price or a fixed
     * free-trial label, using the same null-or-empty trial check as the month card.
     */
    private fun showPromoSubscription(subscriptionData: SubscriptionData) {
        val price = subscriptionData.productInfo.price
        promoMessageView?.text = getString(R.string.promo_subscription_message, price)
        if (subscriptionData.productInfo.freeTrialPeriod.isNullOrEmpty()) {
            promoSubscribeButton?.text = getString(R.string.promo_subscription_price_button, price)
        } else {
            promoSubscribeButton?.text = getString(R.string.promo_subscription_free_trial_button)
        }

    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
     */
    override fun getHostActivity(): Activity {
        return requireActivity()
    }

    /**
     * A later item of the same type overwrites the texts set by an earlier one. Product types
     * other than the two below leave the screen unchanged.
     */
    override fun showSubscriptions(subscriptionData: List<SubscriptionData>) {
        subscriptionData.forEach { subscriptionItem ->
            when (subscriptionItem.productIdType) {
                // One subscription item fills both the promo card and the month card.
                SubscriptionProductType -> {
                    showPromoSubscription(subscriptionItem)
                    showMonthSubscription(subscriptionItem)
                }
                InAppProductType -> {
                    showYearSubscription(subscriptionItem)
                }
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs right after super.onAttach, so presenter is set before onCreate and onResume use
        // it.
        injectDependencies(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(AnalyticsScreen.SUBSCRIPTION_NO_PURCHASE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_subscription_market, container, false).apply {

            backButton = findViewById(R.id.ibtn_market_subscription_back)

            promoMessageView = findViewById(R.id.mtv_promo_subscription_message)
            promoSubscribeButton = findViewById(R.id.btn_promo_subscription_subscribe)

            monthPriceView = findViewById(R.id.mtv_month_subscription_price)
            monthMessageView = findViewById(R.id.mtv_month_subscription_message)
            monthSubscribeButton = findViewById(R.id.btn_month_subscription_subscribe)
            monthCommentView = findViewById(R.id.mtv_month_subscription_comment)

            yearPriceForMonthView =
                findViewById(R.id.mtv_year_subscription_price_for_month)
            yearMessageView = findViewById(R.id.mtv_year_subscription_message)
            yearSubscribeButton = findViewById(R.id.btn_year_subscription_subscribe)
            yearCommentView = findViewById(R.id.mtv_year_subscription_comment)

            // Each listener object is given this fragment so it can reach the fragment's click
            // methods.
            backButton?.setOnClickListener(NoPurchaseBackClickListener(this@NoPurchaseScreenFragment))

            monthSubscribeButton?.setOnClickListener(NoPurchaseMonthClickListener(this@NoPurchaseScreenFragment))

            yearSubscribeButton?.setOnClickListener(NoPurchaseYearClickListener(this@NoPurchaseScreenFragment))

            promoSubscribeButton?.setOnClickListener(NoPurchasePromoClickListener(this@NoPurchaseScreenFragment))
        }
    }

    fun onBackClick() {
        requireActivity().onBackPressed()
    }

    fun onMonthSubscribeClick() {
        // The month and promo buttons both purchase SubscriptionProductType. Only the year button
        // asks for InAppProductType.
        presenter.purchase(SubscriptionProductType)
    }

    fun onYearSubscribeClick() {
        presenter.purchase(InAppProductType)
    }

    fun onPromoSubscribeClick() {
        presenter.purchase(SubscriptionProductType)
    }

    override fun onPause() {
        // The presenter is detached before super.onPause here, and in onResume it is attached
        // before super.onResume. It is only linked to this view between those two calls.
        presenter.detachView()
        super.onPause()
    }

    override fun onResume() {
        presenter.attachView(this)
        super.onResume()
    }

    companion object
}
