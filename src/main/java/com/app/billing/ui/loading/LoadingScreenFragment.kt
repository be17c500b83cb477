package com.app.billing.ui.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import app.billing.loading.LoadingScreenClickListener
import free.solnoto.net.R

/**
 * The billing screen's start: shown while the market's answer is awaited; the billing screen then
 * moves on to the state it reports. The back button leaves.
 */
class LoadingScreenFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_subscription_loading, container, false).apply {
            findViewById<ImageButton>(R.id.ibtn_loading_subscription_back).setOnClickListener(LoadingScreenClickListener(this@LoadingScreenFragment))
        }

    fun handleClick(view: View) = requireActivity().onBackPressed()
}
