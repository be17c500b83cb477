package com.app.billing.ui.no_purchase_variant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.purchase.click.PrimaryClickListener
import app.purchase.click.SecondaryClickListener
import free.solnoto.net.R

/**
 * The billing screen when the market offers no purchase variant: the first button starts the
 * billing screen over from its loading start, the second leaves.
 */
class NoPurchaseVariantScreenFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_subscription_no_variant, container, false).apply {
            findViewById<Button>(R.id.btn_no_variant_subscription_primary).setOnClickListener(PrimaryClickListener(this@NoPurchaseVariantScreenFragment))
            findViewById<Button>(R.id.btn_no_variant_subscription_secondary).setOnClickListener(SecondaryClickListener(this@NoPurchaseVariantScreenFragment))
        }

    fun onPrimaryClick(view: View) {
        NavHostFragment.findNavController(this).popBackStack(R.id.loadingScreen, false)
        requireActivity().recreate()
    }

    fun onSecondaryClick(view: View) = requireActivity().finish()
}
