/*
 * Shows the email step of registration and acts as the view the presenter drives. onCreateView
 * inflates the layout, injects dependencies, looks up views, reads themed background drawables and
 * wires the buttons, while onStart and onStop attach and detach the presenter. Each button handler
 * forwards to the presenter only after the user-agreement check passes. Editing the email restores
 * the normal background and title and swaps the reset button for the continue-with-phone button.
 * Presenter callbacks change the title, toggle the progress bar, show error dialogs or delegate to
 * the host activity, which must be a RegistrationByEmailActivity or the casts throw.
 */
package signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import analytics.AnalyticsScreen
import app.extensions.logScreen as sendScreenAnalytics
import auth.ResetPasswordPresenter
import auth.ResetPasswordView
import com.app.App
import com.app.registration.email.ui.RegistrationByEmailActivity
import errordialog.ErrorDialogFactory
import free.solnoto.net.R
import listeners.UserAgreementController
import registration.EmailCheckPresenter

class RegistrationByEmailFragment : Fragment(), ResetPasswordView {

    /**
     * Must be assigned before onStart calls attachView, since reading an uninitialized lateinit
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ResetPasswordPresenter
    private lateinit var emailField: EditText
    private lateinit var emailTitle: TextView
    private lateinit var resetPassButton: Button
    private lateinit var continueWithPhoneButton: Button
    private lateinit var loadingProgress: ProgressBar
    private lateinit var userArgumentConfirmationView: UserAgreementController

    /**
     * Read from the theme in setupEmailField and left at 0 when the attribute is unresolved, and
     * setBackgroundResource(0) removes the background.
     */
    @DrawableRes
    private var normalBackgroundRes = DEFAULT_RES_ID

    @DrawableRes
    private var errorBackgroundRes = DEFAULT_RES_ID

    private fun showContinueWithPhoneButton() {
        resetPassButton.visibility = View.GONE
        continueWithPhoneButton.visibility = View.VISIBLE
    }

    private fun injectDependencies() {
        (activity?.application as App).appComponent.registrationByEmailComponent().inject(this)
    }

    private fun bindButtons(view: View) {
        continueWithPhoneButton = view.findViewById<Button>(R.id.button_continue_with_phone).also {
            it.setOnClickListener { _ -> onContinueWithPhoneClick() }
        }

        resetPassButton = view.findViewById<Button>(R.id.button_reset_pass).also {
            it.setOnClickListener { _ -> onResetPassClick() }
        }

        // Looked up with a safe call, so a layout without this button leaves it unwired instead of
        // failing.
        val button = view.findViewById<Button>(R.id.button_continue_with_email)
        button?.setOnClickListener { _ -> onContinueWithEmailClick() }
    }

    /**
     * Each click handler does nothing when checkAgreement returns false.
     */
    fun onContinueWithPhoneClick() {
        if (userArgumentConfirmationView.checkAgreement()) {
            presenter.onResetClick()
        }
    }

    fun onResetPassClick() {
        if (userArgumentConfirmationView.checkAgreement()) {
            presenter.onBackClick()
        }
    }

    fun onContinueWithEmailClick() {
        if (userArgumentConfirmationView.checkAgreement()) {
            val text = emailField.text.toString()
            presenter.sendResetEmail(text)
        }
    }

    private fun setupEmailField() {
        // Each attribute gets its own TypedArray, read at index 0 and recycled before the variable
        // is reused.
        var typedArray = requireActivity().theme.obtainStyledAttributes(
            intArrayOf(
                R.attr.editTextBackgroundStyle
            )
        )
        normalBackgroundRes = typedArray.getResourceId(0, DEFAULT_RES_ID)
        typedArray.recycle()

        typedArray = requireActivity().theme.obtainStyledAttributes(
            intArrayOf(
                R.attr.editTextBackgroundErrorStyle
            )
        )
        errorBackgroundRes = typedArray.getResourceId(0, DEFAULT_RES_ID)
        typedArray.recycle()

        // Any edit, including clearing the field, runs this, so the reset button stays visible
        // only until the user changes the email.
        emailField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                showContinueWithPhoneButton()
                showNormalEmailState()
            }
        })
    }

    private fun setNormalEmailBackground() {
        emailField.setBackgroundResource(errorBackgroundRes)
    }

    private fun showResetPasswordButton() {
        continueWithPhoneButton.visibility = View.GONE
        resetPassButton.visibility = View.VISIBLE
    }

    /**
     * Pairs with the text watcher: the reset button appears here and is hidden again on the next
     * edit.
     */
    override fun showEmailSent() {
        setNormalEmailBackground()
        showResetPasswordButton()
        emailTitle.text = resources.getString(R.string.duplicate_email)
    }

    override fun showEmailError() {
        (requireActivity() as RegistrationByEmailActivity).showEmailError()
    }

    override fun showLoading() {
        (requireActivity() as RegistrationByEmailActivity).showLoading()
    }

    override fun hideLoading() {
        ErrorDialogFactory.createNoInternetDialog().showDialog(parentFragmentManager)
    }

    override fun showNetworkError() {
        ErrorDialogFactory.createServiceUnavailableDialog().showDialog(parentFragmentManager)
    }

    override fun close() {
        ErrorDialogFactory.createUnknownErrorDialog().showDialog(parentFragmentManager)
    }

    override fun onBackClick() {
        loadingProgress.visibility = View.VISIBLE
    }

    override fun onResetClick() {
        loadingProgress.visibility = View.GONE
    }

    override fun setEmail(email: String) {
        (requireActivity() as RegistrationByEmailActivity).setEmail(email)
    }

    fun showNormalEmailState() {
        emailField.setBackgroundResource(normalBackgroundRes)
        // Literal title, while the other titles set on this view come from string resources.
        emailTitle.text = "Email"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendScreenAnalytics(this, AnalyticsScreen.REGISTER_BY_EMAIL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_registration_by_email, container, false)
        // Runs before the lookups and wiring below, and emailField must be found before
        // setupEmailField, which reads it.
        injectDependencies()
        emailField = inflate.findViewById(R.id.textInputLayout_email)
        emailTitle = inflate.findViewById(R.id.email_text_view)
        loadingProgress = inflate.findViewById(R.id.progress)
        userArgumentConfirmationView = UserAgreementController(inflate)
        setupEmailField()
        bindButtons(inflate)
        return inflate
    }

    override fun onStart() {
        super.onStart()
        // Presenter callbacks reach this view only between onStart and onStop.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun clearEmail() {
        setNormalEmailBackground()
        emailTitle.text = resources.getString(R.string.invalid_email)
    }

    /**
     * Compiles only because EmailCheckPresenter is a ResetPasswordPresenter, and it must be called
     * before onStart.
     */
    fun setPresenter(presenter: EmailCheckPresenter) {
        this.presenter = presenter
    }

    companion object {

        @DrawableRes
        private const val DEFAULT_RES_ID = 0
    }
}
