/*
 * Hosts the phone-number step of a password change and acts as the view for a PhonePresenter.
 * onViewCreated binds the widgets and builds the presenter, onStart attaches it and pre-fills any
 * phone passed in the arguments, and onStop detaches it. The presenter reads user actions from the
 * click and text Observables and answers through the show and hide methods. Those methods toggle
 * the error text, the progress bar, the next button and the create-account button, or open
 * dialogs. Moving to the next screen is left to the hosting PhonePasswordChangeActivity.
 */
package com.app.authorization.password_change.presentation.ui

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
import analytics.AnalyticsScreen
import com.app.authorization.phone.model.Phone
import com.app.authorization.phone.model.PhoneCode
import countrycode.SelectCodeCountryDialogListener as CountryCodeSelectedListener
import countrycode.SelectCountryCodeDialog
import errordialog.ErrorDialogFactory
import free.solnoto.net.R
import io.reactivex.Observable
import app.auth.validation.PhoneNumberValidator
import presenter.PhonePresenter
import presenter.PhonePresenter.PhoneView
import app.keyboard.hideKeyboard

class PhoneInputFragment : Fragment(), PhoneView, CountryCodeSelectedListener {

    /**
     * All views and the presenter are lateinit and are set in onViewCreated, so any view callback
     * that runs before that throws UninitializedPropertyAccessException.
     */
    private lateinit var phoneCodeButton: TextView
    private lateinit var phoneEditText: EditText
    private lateinit var errorMessage: TextView
    private lateinit var progress: ProgressBar
    private lateinit var buttonNext: Button
    private lateinit var buttonCreateAcc: Button
    private lateinit var phoneInputPresenter: PhonePresenter

    /**
     * Hides both the error text and the create-account button, so an earlier not-found result no
     * longer shows.
     */
    override fun showInvalidPhone() {
        errorMessage.visibility = View.GONE
        buttonCreateAcc.visibility = View.GONE
    }

    /**
     * The cast needs the host activity to be a PhonePasswordChangeActivity; any other host throws
     * ClassCastException.
     */
    override fun showCodeSentScreen() {
        (requireActivity() as PhonePasswordChangeActivity).openCodeSentScreen()
    }

    /**
     * The error text is cleared before the dialog so the screen and the dialog don't show two
     * messages at once.
     */
    override fun showGenericError() {
        errorMessage.visibility = View.GONE
        ErrorDialogFactory.createUnknownErrorDialog().showDialog(childFragmentManager)
    }

    override fun showNoConnection() {
        errorMessage.visibility = View.GONE
        ErrorDialogFactory.createNoInternetDialog().showDialog(childFragmentManager)
    }

    /**
     * A disabled buttonNext delivers no taps to sendCodeClicks until hideLoading turns it back on.
     */
    override fun showLoading() {
        errorMessage.visibility = View.GONE
        progress.visibility = View.VISIBLE
        buttonNext.isEnabled = false
        requireActivity().hideKeyboard()
    }

    override fun hideLoading() {
        progress.visibility = View.GONE
        buttonNext.isEnabled = true
    }

    /**
     * This stream is fed by buttonCreateAcc, which is only visible after showPhoneCheckSuccess.
     */
    override fun nextClicks(): Observable<Unit> {
        return Observable.wrap(zg.a_2.a(buttonCreateAcc))
    }

    override fun showServerError() {
        errorMessage.visibility = View.GONE
        ErrorDialogFactory.createServiceUnavailableDialog().showDialog(childFragmentManager)
    }

    override fun showPhoneCode(phoneCode: PhoneCode) {
        phoneCodeButton.text = phoneCode.code
    }

    /**
     * Only sets the invalid-symbols message. The text in phoneEditText is left unchanged.
     */
    override fun clearInput() {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.invalid_phone_symbols)
    }

    override fun sendCodeClicks(): Observable<Unit> {
        return Observable.wrap(zg.a_2.a(buttonNext))
    }

    override fun showCodeScreen(phone: Phone, retryInterval: Int) {
        errorMessage.visibility = View.GONE
        (requireActivity() as PhonePasswordChangeActivity).openCodeScreen(phone, retryInterval)
    }

    /**
     * This stream is fed by taps on phoneCodeButton.
     */
    override fun backClicks(): Observable<Unit> {
        return Observable.wrap(zg.a_2.a(phoneCodeButton))
    }

    override fun showWaiting() {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.empty_phone)
    }

    override fun showPhoneError() {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.invalid_phone)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPlaceDialog(AnalyticsScreen.RESET_PASSWORD_BY_PHONE_PHONE_INPUT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_password_phone_input, container, false)
    }

    /**
     * The pre-fill runs on every onStart, so coming back to the fragment puts the argument phone
     * back over any text the user edited.
     */
    override fun onStart() {
        super.onStart()
        phoneInputPresenter.attachView(this)
        arguments?.also { args ->
            (args.getParcelable<Phone>("PHONE_EXTRA"))?.also { phone ->
                phoneInputPresenter.setPhoneCode(phone.phoneCode)
                phoneEditText.setText(phone.number)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        phoneInputPresenter.detachView()
    }

    /**
     * A new presenter is built each time a view is created, so it never outlives the views it
     * updates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        phoneCodeButton = view.findViewById(R.id.phone_code_menu)
        phoneEditText = view.findViewById(R.id.edit_phone)

        // The error text and the progress bar start hidden until a presenter callback shows them.
        errorMessage = view.findViewById<TextView>(R.id.text_error_message).apply { visibility = View.GONE }
        progress = view.findViewById<ProgressBar>(R.id.progress).apply { visibility = View.GONE }
        buttonNext = view.findViewById(R.id.button_next)

        buttonCreateAcc = view.findViewById(R.id.account_create_btn)

        // Validator and gateway share one data source
        val dataSource = PhoneRegistrationDataSource(ApiFactory.getCachedAuthApi())
        phoneInputPresenter = PhonePresenter(
            PhoneRegistrationValidator(dataSource, PhoneNumberValidator()),
            PhoneRegistrationGateway(dataSource),
            requireContext().getApp().getNetworkConnectionRepository()
        )
    }

    override fun showCodeRequested() {
        // A code picked in the dialog reaches the presenter through onCountryCodeSelected below.
        SelectCountryCodeDialog().show(childFragmentManager, SelectCountryCodeDialog::class.java.simpleName)
    }

    /**
     * Each text change is passed on as a plain String for the presenter to validate.
     */
    override fun phoneInputs(): Observable<String> {
        return Observable.wrap(ah.a_2.a(phoneEditText).V { it.toString() })
    }

    /**
     * digitsNumber fills the placeholder in invalid_phone_length. For example, 10 puts 10 into
     * that message.
     */
    override fun showDigitsLimit(digitsNumber: Int) {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = String.format(getString(R.string.invalid_phone_length), digitsNumber)
    }

    override fun onCountryCodeSelected(countryCode: PhoneCode) {
        phoneInputPresenter.setPhoneCode(countryCode)
    }

    /**
     * Shows the account-not-found message and reveals buttonCreateAcc, whose taps then feed
     * nextClicks.
     */
    override fun showPhoneCheckSuccess() {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.acc_with_phone_number_not_found)
        buttonCreateAcc.visibility = View.VISIBLE
    }

    companion object Factory {
        private val TAG = PhoneInputFragment::class.java.simpleName

        fun getTag() = TAG

        /**
         * A null phone leaves the bundle empty, and onStart then skips the pre-fill.
         */
        fun newInstance(phone: Phone?): PhoneInputFragment {
            val args = Bundle()
            if (phone != null) {
                // The key must match the "PHONE_EXTRA" key that onStart reads.
                args.putParcelable("PHONE_EXTRA", phone)
            }

            val fragment = PhoneInputFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
