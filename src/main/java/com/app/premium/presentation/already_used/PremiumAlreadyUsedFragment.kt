package com.app.premium.presentation.already_used

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.premium.already_used.PremiumAlreadyUsedClickListener
import com.app.App
import free.solnoto.net.R
import premium.presentation.PaywallPresenter
import premium.presentation.PaywallView

/** The free premium was already used. */
class PremiumAlreadyUsedFragment : Fragment(), PaywallView {

    lateinit var presenter: PaywallPresenter

    private lateinit var titleView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_premium_state, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().application as App).appComponent.premiumScreenInjector.injectAlreadyUsedFragment(this)
        titleView = view.findViewById(R.id.premium_state_title)
        view.findViewById<Button>(R.id.premium_state_button).apply {
            setText(R.string.premium_ok)
            setOnClickListener(PremiumAlreadyUsedClickListener(this@PremiumAlreadyUsedFragment))
        }
        render()
        presenter.attachView(this)
        presenter.showPaywall()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun render() {
        titleView.setText(R.string.premium_already_used_title)
    }

    companion object {
        /** The button: back to the music. */
        @JvmStatic
        fun onButtonClick(fragment: PremiumAlreadyUsedFragment, view: View) = fragment.requireActivity().finish()
    }
}
