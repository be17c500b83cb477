package com.app.billing.ui.failed_internet_connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.failure.FailedConnectionRetryListener
import free.solnoto.net.R

/**
 * The billing screen without a network: retry starts the billing screen over from its loading
 * start, which checks the network and asks the market again.
 */
class FailedInternetConnectionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_failed_internet_connection, container, false).apply {
            findViewById<Button>(R.id.btn_failed_internet_connection_retry).setOnClickListener(FailedConnectionRetryListener(this@FailedInternetConnectionFragment))
        }

    fun onRetryClick(view: View) {
        NavHostFragment.findNavController(this).popBackStack(R.id.loadingScreen, false)
        requireActivity().recreate()
    }
}
