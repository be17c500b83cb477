/*
 * Runs the name-and-password step of phone registration. It reads the phone and verification code
 * from its arguments and builds the registration interactor and a PhoneRegisterPresenter by hand
 * in onCreate, then implements the presenter's View. After onViewCreated binds the views, the
 * presenter is attached and listens to the click and text-change streams this fragment exposes,
 * and it calls back into the show and hide methods to show field errors, dialogs and loading.
 * onDestroyView releases the presenter. When registration succeeds, the result goes to the host
 * activity, which must implement RegisterResultListener.
 */
package com.app.registration.phone.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import analytics.AnalyticsScreen
import app.auth.HttpPersonPhoneRegisterGateway
import app.extensions.getApp
import app.extensions.logScreen
import app.keyboard.hideKeyboard
import app.network.ApiFactory
import app.registration.RegistrationInteractor
import app.auth.validation.NameValidator
import app.auth.validation.PasswordValidator
import com.app.authorization.phone.model.Phone
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import device.id.SettingsDeviceIdProvider
import errordialog.ErrorDialogFactory
import free.solnoto.net.R
import io.reactivex.rxjava3.core.Observable

class PhoneRegisterNamePasswordFragment : Fragment(), PhoneRegisterPresenter.View {

    private lateinit var nameEditText: EditText
    private lateinit var nameHint: TextView
    private lateinit var passwordEditText: EditText
    private lateinit var passwordHint: TextView
    private lateinit var buttonMainAction: Button
    private lateinit var buttonSecondaryAction: Button
    private lateinit var textDescriptionMessage: TextView
    private lateinit var progress: ProgressBar

    /**
     * Created once per fragment instance in onCreate, so it outlives a destroyed view; each new
     * view is attached again in onViewCreated.
     */
    private lateinit var presenter: PhoneRegisterPresenter

    /**
     * Resolved from the theme attribute editTextBackgroundStyle in onViewCreated; 0 means the
     * theme gave no resource, and applyBackground then leaves the field's background unchanged.
     */
    @DrawableRes
    private var backgroundRes = 0

    /**
     * Resolved the same way from editTextBackgroundErrorStyle; 0 makes applyErrorBackground do
     * nothing.
     */
    @DrawableRes
    private var errorBackgroundRes = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // Both arguments are put in place by newInstance; a fragment created any other way fails
        // here with IllegalArgumentException before a presenter exists.
        val phone = arguments.getParcelable<Phone>(KEY_PHONE)
            ?: throw IllegalArgumentException("Fragment $arguments does not have argument for phone.")
        val code = arguments.getString(KEY_VERIFICATION_CODE)
            ?: throw IllegalArgumentException("Fragment $arguments does not have argument for code.")

        // The whole chain of dependencies is built here on each onCreate, so a recreated fragment
        // gets a fresh interactor and presenter.
        val app = requireContext().getApp()
        val authApi = ApiFactory.getCachedAuthApi()
        val deviceIdProvider = SettingsDeviceIdProvider(requireContext().contentResolver)
        val gateway = HttpPersonPhoneRegisterGateway(authApi, deviceIdProvider)
        val tokenDataSource = app.tokenDataSource
        val personInfoRepository = app.appComponent.personInfoRepository
        val nameValidator = NameValidator
        val passwordValidator = PasswordValidator()
        val registrationInteractor = RegistrationInteractor(
            tokenDataSource = tokenDataSource,
            personInfoRepository = personInfoRepository,
            phoneRegisterRepository = gateway,
            nameValidator = nameValidator,
            passwordValidator = passwordValidator,
        )
        val networkConnectionRepository = app.networkConnectionRepository
        presenter = PhoneRegisterPresenter(
            phoneRegisterUseCase = registrationInteractor,
            networkConnectionRepository = networkConnectionRepository,
            phone = phone,
            code = code,
        )
        logScreen(AnalyticsScreen.REGISTER_PHONE_NAME_PASSWORD)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_auth_name_password_input, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the presenter's input subscriptions and any running request and drops its view
        // reference, so no callback reaches views that are being destroyed.
        presenter.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nameEditText = view.findViewById(R.id.edit_name)
        nameHint = view.findViewById(R.id.name_label)
        passwordEditText = view.findViewById(R.id.edit_password)
        passwordHint = view.findViewById(R.id.password_label)
        buttonMainAction = view.findViewById(R.id.main_action_button)
        // The layout's buttons are generic; this screen labels the main button for sign-up and
        // hides the secondary button, the description and the progress bar.
        buttonMainAction.text = getString(R.string.sign_up)
        buttonSecondaryAction = view.findViewById(R.id.secondary_action_button)
        buttonSecondaryAction.isVisible = false
        textDescriptionMessage = view.findViewById(R.id.text_description_message)
        textDescriptionMessage.isVisible = false
        progress = view.findViewById(R.id.progress)
        progress.isVisible = false
        // obtainStyledAttributes returns a TypedArray that must be recycled after use;
        // getResourceId(0, 0) yields 0 when the attribute is missing.
        val typedValue = requireActivity().theme.obtainStyledAttributes(
            intArrayOf(R.attr.editTextBackgroundStyle)
        )
        backgroundRes = typedValue.getResourceId(0, 0)
        typedValue.recycle()
        val typedValueError = requireActivity().theme.obtainStyledAttributes(
            intArrayOf(R.attr.editTextBackgroundErrorStyle)
        )
        errorBackgroundRes = typedValueError.getResourceId(0, 0)
        typedValueError.recycle()

        // Attached last so that every lateinit view and both background ids are set before the
        // presenter subscribes to clicks and text changes.
        presenter.attachView(this)
    }

    override fun showInvalidNameSymbols() {
        showNameError(R.string.invalid_name_symbols)
    }

    override fun showTooLongName() {
        showNameError(R.string.too_long_name)
    }

    override fun showTooShortName() {
        showNameError(R.string.too_short_name)
    }

    override fun showPasswordSymbolsError() {
        showPasswordError(R.string.invalid_password_symbols)
    }

    /**
     * Shows the same message as showPasswordSymbolsError; the presenter calls the two for
     * different AuthEvent values.
     */
    override fun showInvalidPasswordSymbols() {
        showPasswordError(R.string.invalid_password_symbols)
    }

    override fun showTooLongPassword() {
        showPasswordError(R.string.too_long_password)
    }

    override fun showTooShortPassword() {
        showPasswordError(R.string.too_short_password)
    }

    override fun showRetryDialog() {
        // Dialogs go through childFragmentManager, so they are tied to this fragment.
        ErrorDialogFactory.createUnknownErrorDialog().show(childFragmentManager)
    }

    override fun showNoNetworkDialog() {
        ErrorDialogFactory.createNoInternetDialog().show(childFragmentManager)
    }

    override fun showLoading() {
        // Resets both labels to their normal hints and both fields to the normal background, which
        // clears any error from an earlier attempt before the new request runs.
        nameHint.text = getString(R.string.username_or_nickname)
        passwordHint.text = getString(R.string.password_hint)
        applyBackground(passwordEditText)
        applyBackground(nameEditText)
        progress.isVisible = true
        // isInvisible keeps the button's space in the layout, so the form does not shift while the
        // progress bar shows.
        buttonMainAction.isInvisible = true
        requireActivity().hideKeyboard()
    }

    override fun mainActionClicks(): Observable<Unit> {
        // The presenter debounces these clicks and pairs each one with the latest name and
        // password.
        return buttonMainAction.clicks()
    }

    override fun nameInputChanges(): Observable<String> {
        // RxBinding's textChanges emits the current text as soon as it is subscribed, so the
        // combined name/password stream has a value before the first click.
        return nameEditText.textChanges().map { it.toString() }
    }

    override fun passwordInputChanges(): Observable<String> {
        return passwordEditText.textChanges().map { it.toString() }
    }

    override fun hideLoading() {
        progress.isVisible = false
        // Labels and backgrounds are left as they are, so an error shown for the result stays
        // visible until the next showLoading.
        buttonMainAction.isVisible = true
    }

    override fun notifyRegisterResult() {
        (requireActivity() as RegisterResultListener).onRegisterResult()
    }

    override fun showServerErrorDialog() {
        ErrorDialogFactory.createServiceUnavailableDialog().show(childFragmentManager)
    }

    private fun applyBackground(editText: EditText) {
        if (backgroundRes != 0) {
            editText.setBackgroundResource(backgroundRes)
        }
    }

    private fun applyErrorBackground(editText: EditText) {
        if (errorBackgroundRes != 0) {
            editText.setBackgroundResource(errorBackgroundRes)
        }
    }

    private fun showNameError(@StringRes messageRes: Int) {
        nameHint.text = getString(messageRes)
        applyErrorBackground(nameEditText)
    }

    private fun showPasswordError(@StringRes messageRes: Int) {
        passwordHint.text = getString(messageRes)
        applyErrorBackground(passwordEditText)
    }

    interface RegisterResultListener {
        fun onRegisterResult()
    }

    companion object {
        private const val KEY_PHONE = "phone_key"
        private const val KEY_VERIFICATION_CODE = "verification_code_key"

        fun newInstance(phone: Phone, code: String): PhoneRegisterNamePasswordFragment {
            // A blank code such as "" or "  " fails with IllegalArgumentException here rather than
            // later in onCreate.
            require(code.isNotBlank())
            return PhoneRegisterNamePasswordFragment().apply {
                arguments = bundleOf(
                    KEY_PHONE to phone,
                    KEY_VERIFICATION_CODE to code
                )
            }
        }
    }
}
