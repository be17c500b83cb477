/*
 * Runs the phone-number step of sign-up, letting the user choose a country code, type a number and
 * submit it. In onViewCreated it binds the views and builds a PhonePresenter from a
 * PhoneRegistrationDataSource, a validator and a gateway that share it, and the app's network
 * connection repository. The presenter is attached in onStart and detached in onStop, so
 * onViewCreated must run first. The fragment hands the presenter streams of typed text and button
 * clicks. The presenter replies through the View callbacks, which show inline errors, loading
 * state or error dialogs, or move on through the hosting PhoneSignUpActivity.
 */
package com.app.registration.phone.presentation

import analytics.AnalyticsScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.auth.PhoneRegistrationDataSource
import app.extensions.getApp
import app.extensions.logScreen as showPlaceDialog
import app.network.ApiFactory
import app.registration.PhoneRegistrationGateway
import app.registration.PhoneRegistrationValidator
import com.app.authorization.phone.model.Phone
import com.app.authorization.phone.model.PhoneCode
import countrycode.ClickListenerAdapter
import countrycode.SelectCodeCountryDialogListener as CountryCodeSelectedListener
import countrycode.SelectCountryCodeDialog
import errordialog.ErrorDialogFactory
import free.solnoto.net.R
import app.keyboard.hideKeyboard
import mr.m_2
import app.auth.validation.PhoneNumberValidator

class PhoneInputFragment : Fragment(),
        PhonePresenter.View,
        CountryCodeSelectedListener {

    /**
     * TAG is the class's simple name, and newInstance takes no arguments.
     */
    companion object {
        private val TAG = PhoneInputFragment::class.java.simpleName
        fun getLogTag() = TAG
        fun newInstance() = PhoneInputFragment()
    }

    /**
     * These views are lateinit, so a View callback that arrives before onViewCreated would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var phoneCodeButton: TextView
    private lateinit var phoneEditText: EditText
    private lateinit var errorMessage: TextView
    private lateinit var progress: ProgressBar
    private lateinit var buttonNext: Button
    private lateinit var buttonResetPassword: Button
    private lateinit var buttonLogin: Button

    /**
     * This is built in onViewCreated, which comes before onStart, so attach always finds it set.
     */
    private lateinit var phoneInputPresenter: PhonePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance with the REGISTER_PHONE key, not again each time the
        // view is rebuilt.
        showPlaceDialog(AnalyticsScreen.REGISTER_PHONE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register_phone_input, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The presenter can reach this view only between onStart and onStop.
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
        // The error text, progress bar and reset button start hidden, and the callbacks below
        // switch them on.
        errorMessage.visibility = View.GONE
        progress = view.findViewById(R.id.progress)
        progress.visibility = View.GONE
        buttonNext = view.findViewById(R.id.button_next)
        buttonResetPassword = view.findViewById(R.id.button_restore_password)
        buttonResetPassword.visibility = View.GONE
        buttonLogin = view.findViewById(R.id.button_login)

        // One data source is shared by the validator and the gateway.
        val authApi = ApiFactory.getCachedAuthApi()
        val phoneDataSource = PhoneRegistrationDataSource(authApi)
        val phoneVerifier = PhoneRegistrationValidator(phoneDataSource, PhoneNumberValidator())
        val phoneVerificationRepository = PhoneRegistrationGateway(phoneDataSource)
        val application = requireContext().getApp()
        val networkConnectionRepository = application.networkConnectionRepository

        phoneInputPresenter = PhonePresenter(phoneVerifier, phoneVerificationRepository, networkConnectionRepository)
    }

    /**
     * Shows the country-code picker as a child dialog tagged with its class name. The chosen code
     * arrives through onCountryCodeSelected.
     */
    override fun dismiss() {
        SelectCountryCodeDialog().show(
            childFragmentManager,
            SelectCountryCodeDialog::class.java.simpleName
        )
    }

    override fun onCountryCodeSelected(countryCode: PhoneCode) {
        phoneInputPresenter.setPhoneCode(countryCode)
    }

    /**
     * Turns each CharSequence from the phone field into a String.
     */
    override fun phoneInputText(): m_2<String> =
        ah.a_2.a(phoneEditText)
            .V(CharSequence::toString)

    override fun nextClicks(): m_2<Unit> = zg.a_2.a(buttonNext)

    /**
     * resendClicks is driven by buttonLogin, and backClicks by the country-code view.
     */
    override fun resendClicks(): m_2<Unit> = zg.a_2.a(buttonLogin)

    override fun backClicks(): m_2<Unit> = zg.a_2.a(phoneCodeButton)

    /**
     * Shows the duplicate-phone message and the reset button, whose listener gets this fragment
     * and the phone.
     */
    override fun showPhoneCheck(phone: Phone) {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.duplicate_phone)
        buttonResetPassword.visibility = View.VISIBLE
        buttonResetPassword.setOnClickListener(ClickListenerAdapter(this, phone))
    }

    override fun showPhoneCode(phoneCode: PhoneCode) {
        phoneCodeButton.text = phoneCode.codeText()
    }

    override fun showEmpty() {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.invalid_phone_symbols)
    }

    override fun showPhoneNotFound() {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.empty_phone)
    }

    /**
     * Fills the invalid_phone_length format with digitsNumber, so 10 gives the message built with
     * 10.
     */
    override fun showDigitsNumber(digitsNumber: Int) {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = String.format(getString(R.string.invalid_phone_length), digitsNumber)
    }

    /**
     * Only hides the reset button.
     */
    override fun showResendTimer() {
        buttonResetPassword.visibility = View.GONE
    }

    /**
     * requireActivity throws if the fragment is detached, and the cast throws if the host is not
     * PhoneSignUpActivity. The same holds for showRetry and showCodeSent.
     */
    fun proceedWithPhone(phone: Phone) {
        (requireActivity() as PhoneSignUpActivity).openPhoneCheck(phone)

    }

    override fun showRetry(phone: Phone, retryInterval: Int) {
        // Clears the inline error before passing the phone and retryInterval to the retry screen.
        errorMessage.visibility = View.GONE
        (requireActivity() as PhoneSignUpActivity).openRetryScreen(phone, retryInterval)
    }

    override fun showAlreadyRegistered() {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.invalid_phone)
    }

    override fun showCodeSent() {
        (requireActivity() as PhoneSignUpActivity).openCodeScreen()
    }

    override fun showNetworkError() {
        // Hides the inline error so that only the dialog reports the problem. showNoNetwork and
        // showError do the same.
        errorMessage.visibility = View.GONE
        ErrorDialogFactory.createServiceUnavailableDialog().show(childFragmentManager)
    }

    override fun showLoading() {
        errorMessage.visibility = View.GONE
        progress.visibility = View.VISIBLE
        // Disabling Next blocks a second submit while one request is pending, and hideLoading
        // enables it again.
        buttonNext.isEnabled = false
        requireActivity().hideKeyboard()
    }

    override fun hideLoading() {
        progress.visibility = View.GONE
        buttonNext.isEnabled = true
    }

    override fun showNoNetwork() {
        errorMessage.visibility = View.GONE
        ErrorDialogFactory.createNoInternetDialog().show(childFragmentManager)
    }

    override fun showError() {
        errorMessage.visibility = View.GONE
        ErrorDialogFactory.createUnknownErrorDialog().show(childFragmentManager)
    }

}
