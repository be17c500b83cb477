/*
 * Collects a phone number for phone login and leaves the decisions to PhonePresenter, for which it
 * acts as the view. onCreate builds the presenter from the cached auth API, a registration data
 * source shared by a validator and a gateway, and the app's network connection state.
 * onViewCreated binds the views and then attaches the presenter, and onDestroyView destroys it.
 * The presenter reads input through the Observable methods and drives the screen through the show
 * and hide callbacks. Moving on to code input, password input or sign-up goes through the host
 * activity, which must be a PhoneAuthActivity.
 */
package app.phoneauth

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import analytics.AnalyticsScreen
import androidx.fragment.app.Fragment
import app.auth.PhoneRegistrationDataSource
import app.extensions.getApp
import app.extensions.logScreen as trackScreen
import app.network.ApiFactory
import app.registration.PhoneRegistrationGateway
import app.registration.PhoneRegistrationValidator
import com.app.authorization.phone.PhoneAuthActivity
import com.app.authorization.phone.model.Phone
import com.app.authorization.phone.model.PhoneCode
import countrycode.SelectCodeCountryDialogListener as CountryCodeSelectedListener
import countrycode.SelectCountryCodeDialog
import errordialog.ErrorDialogFactory
import free.solnoto.net.R
import app.keyboard.hideKeyboard
import app.auth.validation.PhoneNumberValidator
import io.reactivex.Observable

class PhoneInputFragment : Fragment(), PhonePresenter.PhoneView,
    CountryCodeSelectedListener {
    private lateinit var phoneCodeButton: TextView
    private lateinit var phoneEditText: EditText
    private lateinit var errorMessage: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var nextButton: Button
    private lateinit var createAccountButton: Button
    /**
     * Created in onCreate, so it outlives each view; it is attached in onViewCreated and destroyed
     * in onDestroyView.
     */
    private lateinit var phoneInputPresenter: PhonePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val apiGuava = ApiFactory.getCachedAuthApi()
        val repository = PhoneRegistrationDataSource(apiGuava)
        // One PhoneRegistrationDataSource backs both the validator and the gateway, so both use
        // the same cached auth API.
        val phoneRepository = PhoneRegistrationValidator(repository, PhoneNumberValidator())
        val registeredRepository = PhoneRegistrationGateway(repository)
        val networkConnectionRepository = requireContext().getApp().networkConnectionRepository

        phoneInputPresenter =
            PhonePresenter(phoneRepository, registeredRepository, networkConnectionRepository)
        // Logged in onCreate, so a recreated view does not log the screen again.
        trackScreen(AnalyticsScreen.LOGIN_PHONE)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_auth_phone_input, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        phoneInputPresenter.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        phoneCodeButton = view.findViewById(R.id.phone_code_menu)
        phoneEditText = view.findViewById(R.id.edit_phone)
        errorMessage = view.findViewById(R.id.text_error_message)
        // The error text and the progress bar start hidden; only the presenter's callbacks show
        // them.
        errorMessage.visibility = View.GONE
        progressBar = view.findViewById(R.id.progress)
        progressBar.visibility = View.GONE
        nextButton = view.findViewById(R.id.button_next)

        // Hidden until showTooManyAttempts, the only place that shows it. Its click goes through
        // handleNextClick to presenter.resetView.
        createAccountButton = view.findViewById<Button>(R.id.button_create_account).apply {
            visibility = View.GONE
            text = getString(R.string.sign_up)
            setOnClickListener { handleNextClick() }
        }

        // Runs after every lateinit view is assigned, so view callbacks reached from here cannot
        // hit an uninitialized property.
        phoneInputPresenter.attach(this)

        // LinkMovementMethod makes the links in the agreement text respond to taps.
        view.findViewById<TextView>(R.id.text_user_agreement).apply {
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun handleNextClick() {
        phoneInputPresenter.resetView()
    }

    /**
     * Input stream for the presenter, built from nextButton.
     */
    override fun sendCodeClicks(): Observable<Unit> {
        return Observable.wrap(zg.a_2.a(nextButton))
    }

    override fun phoneInputChanges(): Observable<String> {
        return Observable.wrap(ah.a_2.a(phoneEditText).V { it.toString() })
    }

    /**
     * Disables nextButton so no second request starts while progress shows. hideProgress
     * re-enables only that button and leaves the error text and the sign-up button hidden.
     */
    override fun showProgress() {
        errorMessage.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        createAccountButton.visibility = View.GONE

        nextButton.isEnabled = false

        requireActivity().hideKeyboard()
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
        nextButton.isEnabled = true
    }

    /**
     * The cast throws ClassCastException if the host is not a PhoneAuthActivity; the same holds
     * for every navigation callback below.
     */
    override fun resetViewState() {
        (requireActivity() as PhoneAuthActivity).openSignUp()
    }

    override fun onCheckSuccess(phone: Phone) {
        (requireActivity() as PhoneAuthActivity).showPasswordInput(phone)
    }

    /**
     * The chosen code goes to the presenter rather than onto the button; the button text changes
     * only in showPhoneCode.
     */
    override fun onCountryCodeSelected(countryCode: PhoneCode) {
        phoneInputPresenter.setPhoneCode(countryCode)
    }

    override fun retryClicks(): Observable<Unit> {
        return Observable.wrap(zg.a_2.a(phoneCodeButton))
    }

    /**
     * Clears any old error before handing the phone and retryInterval to the activity's code input
     * screen.
     */
    override fun showCodeSent(phone: Phone, retryInterval: Int) {
        errorMessage.visibility = View.GONE

        (requireActivity() as PhoneAuthActivity).showCodeInput(phone, retryInterval)
    }

    override fun showPhoneOccupied() {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.invalid_phone)
    }

    override fun showNoPhoneRequired() {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.empty_phone)
    }

    override fun showTooManyAttempts() {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.account_not_found)

        createAccountButton.visibility = View.VISIBLE
    }

    override fun showCooldown() {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = getString(R.string.invalid_phone_symbols)
    }

    /**
     * digitsNumber fills the format placeholder of invalid_phone_length. For example, 10 puts 10
     * into the message.
     */
    override fun showInvalidPhoneLength(digitsNumber: Int) {
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = String.format(
            getString(R.string.invalid_phone_length),
            digitsNumber
        )
    }

    /**
     * Server, generic and network errors clear the inline text and show a dialog on
     * childFragmentManager, so the dialog is tied to this fragment.
     */
    override fun showServerError() {
        errorMessage.visibility = View.GONE

        ErrorDialogFactory.createServiceUnavailableDialog().showDialog(childFragmentManager)
    }

    override fun showGenericError() {
        errorMessage.visibility = View.GONE

        ErrorDialogFactory.createUnknownErrorDialog().showDialog(childFragmentManager)
    }

    override fun showNoNetwork() {
        errorMessage.visibility = View.GONE

        ErrorDialogFactory.createNoInternetDialog().showDialog(childFragmentManager)
    }

    override fun showPhoneCode(phoneCode: PhoneCode) {
        phoneCodeButton.text = phoneCode.code
    }

    /**
     * Shows SelectCountryCodeDialog on childFragmentManager, tagged with its simple class name.
     */
    override fun hideKeyboard() {
        SelectCountryCodeDialog().show(childFragmentManager, SelectCountryCodeDialog::class.java.simpleName)
    }

    companion object
}
