package com.app.billing.ui.canceled_purchase

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.di2.AppComponentProvider
import billing.canceled.CanceledPurchasePresenter
import billing.canceled.CanceledPurchaseView
import free.solnoto.net.R
import javax.inject.Inject

/**
 * The billing screen for a subscription that was canceled: the first button subscribes again,
 * the second leaves.
 */
class CanceledPurchaseScreenFragment : Fragment() {

    @Inject
    lateinit var presenter: CanceledPurchasePresenter

    /** The presenter's view: this fragment's lifecycle and its activity. */
    private val canceledPurchaseView = object : CanceledPurchaseView, LifecycleOwner by this {
        override val activity: Activity get() = requireActivity()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as AppComponentProvider).appComponent
            .billingInjectorFactory
            .create()
            .injectCanceledPurchaseScreen(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_subscription_canceled, container, false).apply {
            findViewById<Button>(R.id.btn_canceled_subscription_first).setOnClickListener { onFirstButtonClick(it) }
            findViewById<Button>(R.id.btn_canceled_subscription_second).setOnClickListener { onSecondButtonClick(it) }
        }

    fun onFirstButtonClick(view: View) = presenter.onSubscribeClicked()

    fun onSecondButtonClick(view: View) = requireActivity().onBackPressed()

    override fun onResume() {
        presenter.attach(canceledPurchaseView)
        super.onResume()
    }

    override fun onPause() {
        presenter.detach()
        super.onPause()
    }
}
