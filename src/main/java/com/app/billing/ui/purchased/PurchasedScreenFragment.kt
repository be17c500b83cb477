/*
 * Shows the screen for a user who already has a subscription. It has a back button and a button
 * that turns off auto-renewal. The PurchasedScreenPresenter is injected in onAttach, attached to
 * this view in onResume and detached in onPause. The auto-renewal tap is passed to that presenter,
 * and the back tap goes to the host activity's back handling.
 */
package com.app.billing.ui.purchased

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import analytics.AnalyticsScreen
import app.di2.AppComponentProvider as IApplicationComponentProvider
import app.extensions.logScreen as trackScreen
import app.billing.purchased.PurchasedScreenPresenter
import app.billing.purchased.PurchasedScreenView
import free.solnoto.net.R
import javax.inject.Inject

class PurchasedScreenFragment : Fragment(), PurchasedScreenView {

    private var backButton: ImageButton? = null
    private var autoRenewalDisableButton: Button? = null

    /**
     * Set by injectDependencies in onAttach, before any lifecycle call below uses it.
     */
    @Inject
    lateinit var presenter: PurchasedScreenPresenter

    /**
     * The application object must implement the component provider, or the cast throws
     * ClassCastException.
     */
    private fun injectDependencies(context: Context) {
        (context.applicationContext as IApplicationComponentProvider).appComponent
            .billingInjectorFactory
            .create()
            .injectPurchasedScreen(this)
    }

    /**
     * requireActivity throws IllegalStateException while the fragment is not attached.
     */
    override fun getHostActivity(): Activity {
        return requireActivity()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(AnalyticsScreen.SUBSCRIPTION_PURCHASED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_subscription_active, container, false).apply {
            backButton = findViewById(R.id.ibtn_active_subscription_back)
            autoRenewalDisableButton = findViewById(R.id.btn_active_subscription_autorenewal_disable)

            // Both buttons call this fragment's public click methods through lambdas, so tapping a
            // button and calling the method directly do the same thing.
            backButton?.setOnClickListener { onBackClick() }

            autoRenewalDisableButton?.setOnClickListener { onAutoRenewalDisableClick() }
        }
    }

    fun onBackClick() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // is called.
        requireActivity().onBackPressed()
    }

    fun onAutoRenewalDisableClick() {
        presenter.onCancelSolnotoSubscribeButtonClicked()
    }

    override fun onPause() {
        // Detaching before super.onPause and attaching before super.onResume means the presenter
        // is linked to this view only while the fragment is resumed.
        presenter.detach()
        super.onPause()
    }

    override fun onResume() {
        presenter.attach(this)
        super.onResume()
    }

}
