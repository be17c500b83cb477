/*
 * Collects a phone number and country code for binding an account, and shows the presenter's
 * verdicts on screen. The view is inflated in onCreateView. In onViewCreated its widgets are
 * looked up and a PhonePresenter is built from a validator, a gateway that shares one
 * PhoneRegistrationDataSource, and the app's network connection repository. The presenter is
 * attached in onStart and detached in onStop, so it drives the UI only while the fragment is
 * started. It reads taps and text through the click and text streams and answers through the show
 * and hide callbacks, and a chosen country code comes back through the listener and is passed to
 * the presenter.
 */
package com.app.authorization.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import textbinding.TextChanges
import analytics.AnalyticsScreen
import app.auth.PhoneRegistrationDataSource
import app.extensions.getApp
import app.extensions.logScreen as showPlaceDialog
import app.network.ApiFactory
import app.registration.PhoneRegistrationGateway
import app.registration.PhoneRegistrationValidator
import com.app.App
import com.app.authorization.phone.model.Phone
import com.app.authorization.phone.model.PhoneCode
import com.app.registration.phone.presentation.PhonePresenter
import countrycode.SelectCodeCountryDialogListener as CountryCodeSelectedListener
import countrycode.SelectCountryCodeDialog
import errordialog.ErrorDialogFactory
import free.solnoto.net.R
import mr.m_2 as Observable2
import app.auth.validation.PhoneNumberValidator
import clickbinding.ViewClicks

class PhoneInputFragment : Fragment(), PhonePresenter.View, CountryCodeSelectedListener {

    private lateinit var phoneCodeButton: TextView
    private lateinit var phoneEditText: EditText
    private lateinit var errorMessage: TextView
    private lateinit var progress: ProgressBar
    private lateinit var buttonNext: Button
    private lateinit var phoneInputPresenter: PhonePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This sits in onCreate rather than onCreateView, so it runs once per fragment instance
        // and not on every view recreation.
        showPlaceDialog(AnalyticsScreen.PHONE_BIND_ACCOUNT)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bind_number_phone_input, container, false)
    }


    override fun onStart() {
        super.onStart()
        // This relies on onViewCreated having run first, because phoneInputPresenter is lateinit
        // and is only set there; onStart follows view creation in the fragment lifecycle.
        phoneInputPresenter.attach(this)
    }

    override fun onStop() {
        super.onStop()
        phoneInputPresenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phoneCodeButton = view.findViewById(R.id.phone_code_menu)
        phoneEditText = view.findViewById(R.id.edit_phone)
        errorMessage = view.findViewById(R.id.text_error_message)
        // The inline error starts hidden, and only the validation callbacks below make it visible.
        errorMessage.visibility = View.GONE
        progress = view.findViewById(R.id.progress)
        progress.visibility = View.GONE
        buttonNext = view.findViewById(R.id.button_next)
        val app: App = requireContext().getApp()
        // One data source is shared by the validator and the gateway, so both go through the same
        // cached auth API.
        val dataSource = PhoneRegistrationDataSource(ApiFactory.getCachedAuthApi())
        // A new presenter is built each time the view is created and replaces any earlier one; its
        // attach and detach pair with onStart and onStop.
        phoneInputPresenter = PhonePresenter(
            PhoneRegistrationValidator(dataSource, PhoneNumberValidator()),
            PhoneRegistrationGateway(dataSource),
            app.networkConnectionRepository
        )
    }

    override fun showError() {
        // Each dialog callback clears the inline error first, so an old validation message is not
        // left behind the dialog.
        errorMessage.visibility = View.GONE
        ErrorDialogFactory.createUnknownErrorDialog().show(childFragmentManager)
    }

    override fun showNoNetwork() {
        errorMessage.visibility = View.GONE
        ErrorDialogFactory.createNoInternetDialog().show(childFragmentManager)
    }

    override fun showLoading() {
        errorMessage.visibility = View.GONE
        progress.visibility = View.VISIBLE
        // Disabling the button stops nextClicks from getting taps while a request is in flight;
        // hideLoading enables it again.
        buttonNext.isEnabled = false
    }

    override fun hideLoading() {
        progress.visibility = View.GONE
        buttonNext.isEnabled = true
    }

    override fun showNetworkError() {
        errorMessage.visibility = View.GONE
        ErrorDialogFactory.createServiceUnavailableDialog().show(childFragmentManager)
    }

    override fun showCodeSent() {
    }

    override fun showRetry(phone: Phone, retryInterval: Int) {
        // The host activity must be a PhoneNumberBindingActivity, or the cast throws
        // ClassCastException; that activity then takes over with the phone and the retry interval.
        errorMessage.visibility = View.GONE
        (requireActivity() as PhoneNumberBindingActivity).showCodeInput(phone, retryInterval)
    }

    override fun showDigitsNumber(digitsNumber: Int) {
        errorMessage.visibility = View.VISIBLE
        // The count is put into the string resource's format placeholder, so a digitsNumber of 10
        // makes the message show 10.
        errorMessage.text = String.format(getString(R.string.invalid_phone_length), digitsNumber)
    }

    override fun showPhoneNotFound() {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.empty_phone)
    }

    override fun showPhoneCheck(phone: Phone) {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.duplicate_phone)
    }

    override fun showAlreadyRegistered() {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.invalid_phone)
    }

    override fun showEmpty() {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.invalid_phone_symbols)
    }

    override fun showResendTimer() {
    }
    override fun backClicks(): Observable2<Unit> {
        // Taps on the country code view are what the presenter receives as back clicks.
        return ViewClicks.clicks(phoneCodeButton)
    }

    override fun nextClicks(): Observable2<Unit> {
        return ViewClicks.clicks(buttonNext)
    }

    override fun resendClicks(): Observable2<Unit> {
        return Observable2.D<Unit>()
    }

    override fun dismiss() {
        // The dialog is shown on the child fragment manager with the class's simple name as its
        // tag, so it is tied to this fragment's lifecycle.
        SelectCountryCodeDialog().show(childFragmentManager, SelectCountryCodeDialog::class.java.simpleName)
    }

    override fun phoneInputText(): Observable2<String> {
        return TextChanges.textChanges(phoneEditText)
            .V { it.toString() }
    }

    override fun showPhoneCode(phoneCode: PhoneCode) {
        phoneCodeButton.text = phoneCode.code
    }

    override fun onCountryCodeSelected(countryCode: PhoneCode) {
        // The chosen code goes to the presenter rather than straight to the button; the button
        // text only changes when showPhoneCode is called.
        phoneInputPresenter.setPhoneCode(countryCode)
    }

    companion object {
        /**
         * This follows the same simple-name pattern used for the dialog tag in dismiss.
         */
        val TAG: String = PhoneInputFragment::class.java.simpleName
    }
}
