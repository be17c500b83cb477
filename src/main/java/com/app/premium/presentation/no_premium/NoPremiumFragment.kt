package com.app.premium.presentation.no_premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.premium.listeners.UpgradeClickListener
import com.app.App
import free.solnoto.net.R
import premium.presentation.OfferPresenter
import premium.presentation.OfferView

/** Signed in without premium: the free premium offer and how many hours it gives. */
class NoPremiumFragment : Fragment(), OfferView {

    lateinit var presenter: OfferPresenter

    private lateinit var descriptionView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_premium_state, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().application as App).appComponent.premiumScreenInjector.injectNoPremiumFragment(this)
        view.findViewById<TextView>(R.id.premium_state_title).setText(R.string.premium_offer_title)
        descriptionView = view.findViewById(R.id.premium_state_description)
        view.findViewById<Button>(R.id.premium_state_button).apply {
            setText(R.string.premium_ok)
            setOnClickListener(UpgradeClickListener(this@NoPremiumFragment))
        }
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showOfferDuration(durationInHours: Int) {
        descriptionView.visibility = View.VISIBLE
        descriptionView.text = getString(R.string.premium_offer_duration, durationInHours)
    }

    override fun hideOffer() {
        descriptionView.visibility = View.GONE
    }

    companion object {
        /** The button: the offer is closed and so is the screen. */
        @JvmStatic
        fun onUpgradeClick(fragment: NoPremiumFragment, view: View) {
            fragment.presenter.onClosed()
            fragment.requireActivity().finish()
        }
    }
}
