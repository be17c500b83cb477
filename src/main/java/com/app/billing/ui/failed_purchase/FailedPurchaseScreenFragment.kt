package com.app.billing.ui.failed_purchase

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.di2.AppComponentProvider
import billing.presenter.BillingPresenter
import billing.presenter.BillingView
import free.solnoto.net.R
import javax.inject.Inject

/**
 * The billing screen shown when a purchase failed: retry asks the market for the billing state
 * again, and the billing screen then moves on to the state it reports.
 */
class FailedPurchaseScreenFragment : Fragment(), BillingView {

    @Inject
    lateinit var presenter: BillingPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as AppComponentProvider).appComponent
            .billingInjectorFactory
            .create()
            .injectFailedPurchaseScreen(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_subscription_failed, container, false).apply {
            findViewById<Button>(R.id.btn_failed_subscription_retry).setOnClickListener { presenter.refresh() }
            findViewById<Button>(R.id.btn_failed_subscription_back).setOnClickListener { requireActivity().onBackPressed() }
        }

    override fun onResume() {
        presenter.attachView(this)
        super.onResume()
    }

    override fun onPause() {
        presenter.detachView()
        super.onPause()
    }
}
