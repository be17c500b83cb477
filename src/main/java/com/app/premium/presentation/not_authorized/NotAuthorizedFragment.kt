package com.app.premium.presentation.not_authorized

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.auth2.AuthorizationScreen
import app.premium.NotAuthorizedClickListener
import com.app.App
import free.solnoto.net.R
import premium.presentation.TrialPresenter
import premium.presentation.TrialView

/** Nobody is signed in: premium needs a sign-in, which the button opens. */
class NotAuthorizedFragment : Fragment(), TrialView {

    lateinit var presenter: TrialPresenter

    private lateinit var descriptionView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_premium_state, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().application as App).appComponent.premiumScreenInjector.injectNotAuthorizedFragment(this)
        view.findViewById<TextView>(R.id.premium_state_title).setText(R.string.premium_not_authorized_title)
        descriptionView = view.findViewById(R.id.premium_state_description)
        view.findViewById<Button>(R.id.premium_state_button).apply {
            setText(R.string.premium_sign_in)
            setOnClickListener(NotAuthorizedClickListener(this@NotAuthorizedFragment))
        }
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showTrialDuration(durationInHours: Int) {
        descriptionView.visibility = View.VISIBLE
        descriptionView.text = getString(R.string.premium_offer_duration, durationInHours)
    }

    override fun hideTrial() {
        descriptionView.visibility = View.GONE
    }

    companion object {
        /** The button: the sign-in. */
        @JvmStatic
        fun onButtonClick(fragment: NotAuthorizedFragment, view: View) =
            AuthorizationScreen.launchAuthorization(fragment.requireActivity())
    }
}
