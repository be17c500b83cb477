/*
 * Runs a subscription screen that lets the user pick a monthly or yearly plan, and acts as the
 * BillingView through which the presenter switches between plan choice, purchase failure, load
 * failure, active subscription, no-internet and extend-offer states. onCreate binds every view,
 * preselects the yearly card and asks the presenter to load SKUs; onResume binds the presenter to
 * this activity. Each show* method rewrites the same shared set of views (visibility, texts,
 * guideline percents) and reassigns the subscribe button's click action. Taps on plan cards update
 * selectedId and the trial text, and purchases turn selectedId into a SKU through the presenter.
 */
package com.app.ui.billing.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.app.custom.SmileView
import com.google.android.material.card.MaterialCardView
import ec.BillingView
import ed.PresenterProvider
import ed.UserGeoHolder
import fc.BillingPresenter
import free.solnoto.net.R
import i2.Logger
import q7.GeoInfo
import q7.SkuSource

class BillingWithVariantsActivity : AppCompatActivity(), BillingView {

    /**
     * Assigned in onCreate; because it is lateinit, any use before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: BillingPresenter

    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var trialView: TextView

    private lateinit var monthPriceView: TextView
    private lateinit var yearPriceView: TextView

    private lateinit var failedTextView: TextView
    private lateinit var noAdsView: TextView
    private lateinit var downloadTracksView: TextView

    private lateinit var imageSmileView: SmileView
    private lateinit var subscribeButton: Button
    private lateinit var unsubscribeButton: Button
    private lateinit var closeButton: View
    private lateinit var monthSubscriptionContainer: MaterialCardView
    private lateinit var yearSubscriptionContainer: MaterialCardView
    /**
     * The card currently drawn as selected; onPlanSelected compares the tapped card to it by
     * identity and fades it to half alpha when the selection moves.
     */
    private lateinit var lastClickedContainer: MaterialCardView
    /**
     * These four guidelines bound the two plan cards vertically as fractions of the parent height,
     * and onPlanSelected moves them so the selected card is taller.
     */
    private lateinit var guidelineTopMonthContainer: Guideline
    private lateinit var guidelineBotMonthContainer: Guideline

    private lateinit var guidelineTopYearContainer: Guideline
    private lateinit var guidelineBotYearContainer: Guideline

    /**
     * guidelineTopImage, guidelineTop and guidelineBottom are repositioned by every show* method,
     * which is how each state reflows the layout without separate layouts.
     */
    private lateinit var guidelineTopImage: Guideline
    private lateinit var guidelineTop: Guideline
    private lateinit var guidelineBottom: Guideline

    private lateinit var subscriptionImage: ImageView

    /**
     * Cached trial texts are only overwritten by non-null arguments, so a later
     * showSubscriptionOptions call with a null trial keeps the earlier value.
     */
    private var monthTrialText: String? = null
    private var yearTrialText: String? = null

    /**
     * Holds the view id of the selected card, not a SKU; getSelectedSku hands it to
     * presenter.getSku for translation.
     */
    private var selectedId = 0

    /**
     * Only the data intent is forwarded; requestCode and resultCode are not checked, so every
     * result that returns to this activity reaches the presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        presenter.handleActivityResult(data)
    }

    /**
     * Takes a View so it fits the click-handler signature, and simply closes the screen.
     */
    fun onBack(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_billing_with_variants)

        // The presenter comes from the component that PresenterProvider supplies for this
        // activity.
        presenter = PresenterProvider.get(this).component().billingPresenter()

        titleView = findViewById(R.id.purchaseTitleTextView)
        descriptionView = findViewById(R.id.purchaseDescriptionTextView)
        trialView = findViewById(R.id.subscriptionTrialTextView)

        monthPriceView = findViewById(R.id.monthSubscriptionPrice)
        yearPriceView = findViewById(R.id.yearSubscriptionPrice)

        failedTextView = findViewById(R.id.failedTextView)

        noAdsView = findViewById(R.id.noAdsTextView)
        downloadTracksView = findViewById(R.id.downloadTracksTextView)

        subscribeButton = findViewById(R.id.purchaseButton)
        unsubscribeButton = findViewById(R.id.unsubscribeButton)
        closeButton = findViewById(R.id.closeButton)
        monthSubscriptionContainer = findViewById(R.id.monthSubscriptionContainer)
        yearSubscriptionContainer = findViewById(R.id.yearSubscriptionContainer)
        guidelineTopMonthContainer = findViewById(R.id.guidelineTopMonthContainer)
        guidelineBotMonthContainer = findViewById(R.id.guidelineBotMonthContainer)
        guidelineTopYearContainer = findViewById(R.id.guidelineTopYearContainer)
        guidelineBotYearContainer = findViewById(R.id.guidelineBotYearContainer)
        guidelineTop = findViewById(R.id.guidelineTop)
        guidelineBottom = findViewById(R.id.guidelineBottom)
        guidelineTopImage = findViewById(R.id.guidelineTopImage)

        subscriptionImage = findViewById(R.id.subscriptionImage)
        imageSmileView = findViewById(R.id.imageSmileView)

        // The yearly plan is selected by default
        lastClickedContainer = yearSubscriptionContainer
        selectedId = R.id.yearSubscriptionContainer

        // The button text is set before any state arrives, but its click action is only attached
        // by the show* methods.
        subscribeButton.setText(R.string.subscribe_button_text)

        // SKU loading is requested here, before onResume binds the presenter to this view.
        presenter.loadSkus()
        // Only the two plan cards get listeners here; the subscribe and unsubscribe buttons are
        // wired per state.
        setupClickListeners()
    }

    override fun onDestroy() {
        Logger.debug("BillingActivity", "onDestroy")
        // The presenter is released before super.onDestroy, while the activity is still intact.
        presenter.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the presenter is bound again each time the screen returns to
        // the foreground; the activity is passed for all three parameters.
        presenter.bind(this, this, this)
    }

    /**
     * Plan-choice state: both cards, benefit lines, trial line and description are shown, and a
     * null price leaves that card's current price text unchanged.
     */
    override fun showSubscriptionOptions(
        monthPrice: String?,
        monthTrial: String?,
        yearPrice: String?,
        yearTrial: String?
    ) {
        closeButton.visibility = View.VISIBLE
        guidelineTopImage.setGuidelinePercent(0f)
        subscriptionImage.visibility = View.GONE
        imageSmileView.visibility = View.GONE
        titleView.setText(R.string.billing_subscriptions_title)
        titleView.gravity = Gravity.START
        titleView.visibility = View.VISIBLE

        failedTextView.visibility = View.GONE

        noAdsView.visibility = View.VISIBLE
        downloadTracksView.visibility = View.VISIBLE

        // 0.35 to 0.7 leaves the middle band of the screen for the two plan cards.
        guidelineTop.setGuidelinePercent(0.35f)
        guidelineBottom.setGuidelinePercent(0.7f)

        monthSubscriptionContainer.visibility = View.VISIBLE
        yearSubscriptionContainer.visibility = View.VISIBLE

        monthPrice?.let {
            monthPriceView.text = it
        }

        yearPrice?.let {
            yearPriceView.text = it
        }

        monthTrial?.let { monthTrialText = it }
        yearTrial?.let { yearTrialText = it }

        // The trial line follows selectedId, which survives from earlier taps, so re-entering this
        // state keeps the user's chosen plan.
        updateTrialText()

        trialView.visibility = View.VISIBLE

        subscribeButton.visibility = View.VISIBLE
        subscribeButton.setText(R.string.subscribe_button_text)

        // Reassigned here because the other states point the same button at other actions.
        subscribeButton.setOnClickListener { onSubscribeClicked(it) }

        unsubscribeButton.visibility = View.GONE

        descriptionView.visibility = View.VISIBLE
    }

    /**
     * Purchase-failed state; the message and the button's action depend on the user's country and
     * on which store supplied the SKUs.
     */
    override fun showPurchaseFailed(userGeo: UserGeoHolder<GeoInfo>, source: SkuSource) {
        closeButton.visibility = View.VISIBLE
        guidelineTopImage.setGuidelinePercent(0f)
        subscriptionImage.visibility = View.GONE
        imageSmileView.visibility = View.GONE

        noAdsView.visibility = View.GONE
        downloadTracksView.visibility = View.GONE

        titleView.setText(R.string.billing_failed_title)
        titleView.gravity = Gravity.START
        titleView.visibility = View.VISIBLE

        guidelineTop.setGuidelinePercent(0.5f)
        guidelineBottom.setGuidelinePercent(0.7f)

        monthSubscriptionContainer.visibility = View.GONE
        yearSubscriptionContainer.visibility = View.GONE

        trialView.visibility = View.INVISIBLE

        subscribeButton.visibility = View.VISIBLE
        // A null geo makes the safe call yield null, which is not equal to "RU", so the user falls
        // into the store-specific branch; a country of "RU" shows the website text instead.
        if (userGeo.geo?.country == "RU") {
            failedTextView.setText(R.string.billing_failed_in_russia_text)
            failedTextView.visibility = View.VISIBLE
            subscribeButton.setText(R.string.billing_open_website)
        } else {
            if (source == SkuSource.SKU_SOURCE_GOOGLE) {
                failedTextView.setText(R.string.billing_google_play_failed_text)
            } else {
                failedTextView.setText(R.string.billing_app_gallery_failed_text)
            }
            failedTextView.gravity = Gravity.START
            failedTextView.visibility = View.VISIBLE
            subscribeButton.setText(R.string.billing_try_again)
        }

        // The lambda captures userGeo, and onRetryClicked repeats the same country check, so the
        // button's text and its action always agree.
        subscribeButton.setOnClickListener { onRetryClicked(userGeo, it) }

        unsubscribeButton.visibility = View.GONE

        // INVISIBLE keeps the description's space in the layout, unlike GONE.
        descriptionView.visibility = View.INVISIBLE
    }

    /**
     * Load-failure state whose button only closes the screen; title and message gravity are not
     * set here, so they keep whatever the previous state left.
     */
    override fun showFailedState(source: SkuSource) {
        closeButton.visibility = View.VISIBLE
        guidelineTopImage.setGuidelinePercent(0f)
        subscriptionImage.visibility = View.GONE
        imageSmileView.visibility = View.GONE

        noAdsView.visibility = View.GONE
        downloadTracksView.visibility = View.GONE

        titleView.setText(R.string.billing_failed_title)
        titleView.visibility = View.VISIBLE

        guidelineTop.setGuidelinePercent(0.5f)
        guidelineBottom.setGuidelinePercent(0.7f)

        monthSubscriptionContainer.visibility = View.GONE
        yearSubscriptionContainer.visibility = View.GONE

        trialView.visibility = View.INVISIBLE

        subscribeButton.visibility = View.VISIBLE
        if (source == SkuSource.SKU_SOURCE_GOOGLE) {
            failedTextView.setText(R.string.billing_google_play_failed_text)
        } else {
            failedTextView.setText(R.string.billing_app_gallery_failed_text)
        }
        failedTextView.visibility = View.VISIBLE
        subscribeButton.setText(R.string.billing_back_button_text)

        subscribeButton.setOnClickListener { onFailedCloseClicked(it) }

        unsubscribeButton.visibility = View.GONE

        descriptionView.visibility = View.INVISIBLE
    }

    /**
     * Active-subscription state: the close button is hidden, so the screen is left through the
     * back action on the subscribe button or through system back.
     */
    override fun showActiveSubscription(source: SkuSource) {
        closeButton.visibility = View.GONE
        guidelineTopImage.setGuidelinePercent(0f)
        subscriptionImage.visibility = View.VISIBLE
        imageSmileView.visibility = View.VISIBLE
        subscriptionImage.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.billing_image_has_subscribe
            )
        )
        titleView.setText(R.string.billing_active_sub_title)
        titleView.gravity = Gravity.START
        titleView.visibility = View.VISIBLE

        failedTextView.visibility = View.GONE

        noAdsView.visibility = View.VISIBLE
        downloadTracksView.visibility = View.VISIBLE

        // Equal top and bottom percents collapse the card band to zero height.
        guidelineTop.setGuidelinePercent(0.72f)
        guidelineBottom.setGuidelinePercent(0.72f)

        monthSubscriptionContainer.visibility = View.GONE
        yearSubscriptionContainer.visibility = View.GONE

        trialView.visibility = View.GONE

        subscribeButton.visibility = View.VISIBLE
        subscribeButton.setText(R.string.billing_back_button_text)
        subscribeButton.setOnClickListener { onBackButtonClicked(it) }

        unsubscribeButton.visibility = View.VISIBLE
        unsubscribeButton.visibility = View.VISIBLE
        unsubscribeButton.setText(R.string.unsubscribe_button_text)
        // The captured source decides whether management goes through the in-app or the external
        // presenter path.
        unsubscribeButton.setOnClickListener { onManageClicked(source, it) }

        descriptionView.visibility = View.INVISIBLE
    }

    /**
     * No-internet state: the image guideline moves to 0.2 and the title and message are centered,
     * unlike the other states.
     */
    override fun showNoInternet() {
        closeButton.visibility = View.VISIBLE
        guidelineTopImage.setGuidelinePercent(0.2f)
        subscriptionImage.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.no_internet_connection
            )
        )
        // FIT_CENTER scales the no-internet drawable to fit inside the image bounds without
        // cropping.
        subscriptionImage.scaleType = ImageView.ScaleType.FIT_CENTER
        subscriptionImage.visibility = View.VISIBLE
        imageSmileView.visibility = View.GONE

        noAdsView.visibility = View.GONE
        downloadTracksView.visibility = View.GONE

        titleView.setText(R.string.billing_failed_title)
        titleView.gravity = Gravity.CENTER_HORIZONTAL
        titleView.visibility = View.VISIBLE

        guidelineTop.setGuidelinePercent(0.7f)
        guidelineBottom.setGuidelinePercent(0.9f)

        monthSubscriptionContainer.visibility = View.GONE
        yearSubscriptionContainer.visibility = View.GONE

        trialView.visibility = View.INVISIBLE

        subscribeButton.visibility = View.VISIBLE
        failedTextView.setText(R.string.billing_failed_internet_connection_text)
        failedTextView.visibility = View.VISIBLE
        failedTextView.gravity = Gravity.CENTER_HORIZONTAL
        subscribeButton.setText(R.string.billing_back_button_text)
        subscribeButton.setOnClickListener { onCloseClicked(it) }

        unsubscribeButton.visibility = View.GONE

        descriptionView.visibility = View.INVISIBLE
    }

    /**
     * Extend-offer state: like the active-subscription state, but the close button stays visible
     * and the button offers an extension for the captured source.
     */
    override fun showExtendOffer(source: SkuSource) {
        closeButton.visibility = View.VISIBLE
        guidelineTopImage.setGuidelinePercent(0f)
        subscriptionImage.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.billing_image_has_subscribe
            )
        )
        subscriptionImage.visibility = View.VISIBLE
        imageSmileView.visibility = View.VISIBLE
        titleView.setText(R.string.billing_active_sub_title)
        titleView.gravity = Gravity.START
        titleView.visibility = View.VISIBLE

        failedTextView.visibility = View.GONE

        noAdsView.visibility = View.VISIBLE
        downloadTracksView.visibility = View.VISIBLE

        // Both guidelines at 0.9 collapse the card band low on the screen.
        guidelineTop.setGuidelinePercent(0.9f)
        guidelineBottom.setGuidelinePercent(0.9f)

        monthSubscriptionContainer.visibility = View.GONE
        yearSubscriptionContainer.visibility = View.GONE

        trialView.visibility = View.GONE

        subscribeButton.visibility = View.VISIBLE
        subscribeButton.setText(R.string.extend_subscribe_button_text)
        subscribeButton.setOnClickListener { onExtendClicked(source, it) }

        unsubscribeButton.visibility = View.GONE

        descriptionView.visibility = View.GONE
    }

    /**
     * One listener instance serves both cards; onPlanSelected tells them apart by view id.
     */
    private fun setupClickListeners() {
        val clickListener = View.OnClickListener { onPlanSelected(it) }
        monthSubscriptionContainer.setOnClickListener(clickListener)
        yearSubscriptionContainer.setOnClickListener(clickListener)
    }

    private fun onSubscribeClicked(view: View) {
        // Uses whichever card is selected at the moment of the tap, defaulting to the yearly card.
        presenter.purchase(getSelectedSku())
    }

    private fun onRetryClicked(userGeo: UserGeoHolder<GeoInfo>, view: View) {
        if (userGeo.geo?.country == "RU") {
            presenter.openWebsite()
        } else {
            presenter.purchase(getSelectedSku())
        }
    }

    private fun onFailedCloseClicked(view: View) {
        finish()
    }

    private fun onBackButtonClicked(view: View) {
        // Goes through onBackPressed rather than finish, so the activity's back handling applies.
        onBackPressed()
    }

    private fun onManageClicked(source: SkuSource, view: View) {
        // Only SKU_SOURCE_SOLNOTO is managed in-app. Every other source goes to the external path.
        if (source == SkuSource.SKU_SOURCE_SOLNOTO) {
            presenter.manageSolnoto()
        } else {
            presenter.manageExternal()
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onExtendClicked(source: SkuSource, view: View) {
        // Only SKU_SOURCE_SOLNOTO is extended in-app. Every other source goes to the external path.
        if (source == SkuSource.SKU_SOURCE_SOLNOTO) {
            presenter.extendSolnoto()
        } else {
            presenter.extendExternal()
        }
    }

    /**
     * The presenter maps the card's view id to the SKU string used for purchase.
     */
    private fun getSelectedSku(): String {
        return presenter.getSku(selectedId)
    }

    private fun onPlanSelected(view: View) {
        // The cast holds because setupClickListeners attaches this handler only to the two
        // MaterialCardView plan cards.
        val currentSelectedContainer = view as MaterialCardView
        // A repeat tap on the selected card returns early, leaving alpha, guidelines and trial
        // text unchanged.
        if (currentSelectedContainer === lastClickedContainer) return
        currentSelectedContainer.alpha = 1f
        // Starting from the default, tapping the monthly card sets it to alpha 1 and fades the
        // yearly card to 0.5.
        lastClickedContainer.alpha = 0.5f

        // The selected card is drawn slightly larger than the other one
        val containerId = currentSelectedContainer.id
        // Selecting the month card spans it from 0.36 to 0.69 (0.33 of the height) and shrinks the
        // year card to 0.37 to 0.68 (0.31); the else branch mirrors this.
        if (containerId == R.id.monthSubscriptionContainer) {
            guidelineTopMonthContainer.setGuidelinePercent(
                0.36f
            )
            guidelineBotMonthContainer.setGuidelinePercent(
                0.69f
            )
            guidelineTopYearContainer.setGuidelinePercent(
                0.37f
            )
            guidelineBotYearContainer.setGuidelinePercent(
                0.68f
            )
        } else {
            guidelineTopMonthContainer.setGuidelinePercent(
                0.37f
            )
            guidelineBotMonthContainer.setGuidelinePercent(
                0.68f
            )
            guidelineTopYearContainer.setGuidelinePercent(
                0.36f
            )
            guidelineBotYearContainer.setGuidelinePercent(
                0.69f
            )
        }

        // selectedId and lastClickedContainer are updated together so the purchase SKU and the
        // highlighted card stay in step.
        selectedId = containerId
        lastClickedContainer = currentSelectedContainer
        updateTrialText()
    }

    /**
     * Refreshes the trial line and description for the selected plan; a selectedId matching
     * neither card leaves both views unchanged.
     */
    private fun updateTrialText() {
        if (selectedId == R.id.monthSubscriptionContainer) {
            if (monthTrialText.isNullOrEmpty()) {
                // A null or empty trial clears the line, so switching plans never leaves the other
                // plan's trial text behind.
                trialView.text = ""
            } else {
                trialView.text = monthTrialText
            }
            // The monthly plan always gets the with-trial description and the yearly plan the
            // without-trial one, whether or not a trial text is present.
            descriptionView.setText(R.string.billing_description_with_trial)
        } else if (selectedId == R.id.yearSubscriptionContainer) {
            if (yearTrialText.isNullOrEmpty()) {
                trialView.text = ""
            } else {
                trialView.text = yearTrialText
            }
            descriptionView.setText(R.string.billing_description_without_trial)
        }
    }

    /**
     * Declares an empty companion object with no members.
     */
    companion object
}
