package com.app.billing.ui.failed_region_purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import billing.FailedRegionPrimaryClickListener
import billing.FailedRegionSecondaryClickListener
import free.solnoto.net.R

/**
 * The billing screen when the market can't be reached from the user's region: the first button
 * starts the billing screen over from its loading start, the second leaves.
 */
class FailedRegionPurchaseScreenFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_subscription_failed_region, container, false).apply {
            findViewById<Button>(R.id.btn_failed_region_subscription_primary).setOnClickListener(FailedRegionPrimaryClickListener(this@FailedRegionPurchaseScreenFragment))
            findViewById<Button>(R.id.btn_failed_region_subscription_secondary).setOnClickListener(FailedRegionSecondaryClickListener(this@FailedRegionPurchaseScreenFragment))
        }

    fun onPrimaryClick(view: View) {
        NavHostFragment.findNavController(this).popBackStack(R.id.loadingScreen, false)
        requireActivity().recreate()
    }

    fun onSecondaryClick(view: View) = requireActivity().finish()
}
