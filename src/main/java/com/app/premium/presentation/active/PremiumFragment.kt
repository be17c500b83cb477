package com.app.premium.presentation.active

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.premium.ui.PremiumClickListener
import com.app.App
import free.solnoto.net.R
import premium.presentation.CountdownPresenter
import premium.presentation.CountdownView
import premium.presentation.DurationUnits

/** Premium is running: how long it still lasts. */
class PremiumFragment : Fragment(), CountdownView {

    lateinit var presenter: CountdownPresenter

    private lateinit var descriptionView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_premium_state, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity().application as App).appComponent.premiumScreenInjector.injectPremiumFragment(this)
        view.findViewById<TextView>(R.id.premium_state_title).setText(R.string.premium_active_title)
        descriptionView = view.findViewById(R.id.premium_state_description)
        view.findViewById<Button>(R.id.premium_state_button).apply {
            setText(R.string.premium_ok)
            setOnClickListener(PremiumClickListener(this@PremiumFragment))
        }
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /** [timeLeft] in milliseconds, shown in whole hours and minutes. */
    override fun showCountdown(timeLeft: Long) {
        val hours = DurationUnits.toUnit(timeLeft, DurationUnits.TimeUnit.HOUR)
        val minutes = DurationUnits.toUnit(timeLeft, DurationUnits.TimeUnit.MINUTE) % 60
        descriptionView.text = getString(R.string.premium_time_left, hours, minutes)
    }

    companion object {
        /** The button: back to the music. */
        @JvmStatic
        fun onActionClick(fragment: PremiumFragment, view: View) = fragment.requireActivity().finish()
    }
}
