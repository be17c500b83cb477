/*
 * Collects a display name and password for email registration, sends edits and focus changes to a
 * RegistrationPresenter, and shows the presenter's answers as label text and field backgrounds.
 * The email arrives through the fragment arguments, is read in onCreateView, and is sent with the
 * name and password when the main button is pressed. onCreateView loads the theme backgrounds and
 * injects the presenter before onViewCreated installs the listeners that call it, so that order
 * must hold. The presenter is attached in onResume and detached in onPause. The AuthView callbacks
 * toggle error labels, swap the button and the progress bar, open error dialogs, or hand
 * completion to RegistrationByEmailActivity.
 */
package com.app.registration.email.ui

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.TransformationMethod
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import free.solnoto.net.R
import auth.AuthView
import auth.RegistrationPresenter
import analytics.AnalyticsScreen
import errordialog.ErrorDialogFactory
import app.extensions.getApp
import app.extensions.logScreen as trackScreen

class NameAndPasswordFragment : Fragment(), AuthView {

    companion object Factory {

        private val TAG = NameAndPasswordFragment::class.java.simpleName

        val tag: String
            get() = TAG

        /**
         * The value must not be blank, or require throws IllegalArgumentException. It is stored
         * under "email_key", the same key onCreateView reads back into mEmail.
         */
        fun newInstance(phone: String): NameAndPasswordFragment {
            require(phone.isNotBlank())
            val fragment = NameAndPasswordFragment()
            val args = Bundle()
            args.putString("email_key", phone)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set by injectDependencies during onCreateView, or by setPresenterInternal. Any listener or
     * lifecycle call that runs before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: RegistrationPresenter

    /**
     * Drawable ids from the theme, filled by loadBackgroundStyles. A value of 0 means the theme
     * left the attribute unset, and the background helpers then leave the field unchanged.
     */
    @DrawableRes
    private var backgroundRes: Int = 0
    @DrawableRes
    private var errorBackgroundRes: Int = 0

    /**
     * Last transformation method the password watcher saw. It starts null, so if the field has a
     * transformation method, the first edit only records it and is not forwarded.
     */
    private var passwordTransformation: TransformationMethod? = null

    private lateinit var mNameEditText: EditText
    private lateinit var mNameHint: TextView

    private lateinit var mPasswordEditText: EditText
    private lateinit var mPasswordHint: TextView

    private lateinit var mButtonMainAction: Button
    private lateinit var mButtonSecondaryAction: Button
    private lateinit var mTextDescriptionMessage: TextView

    private lateinit var mProgress: ProgressBar

    private lateinit var mEmail: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(AnalyticsScreen.REGISTER_BY_EMAIL_NAME_PASSWORD)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(
            R.layout.fragment_auth_name_password_input,
            container,
            false
        )

        // Throws when the arguments lack the key, for example when the fragment was built without
        // newInstance. requireArguments itself throws when there are no arguments at all.
        mEmail = requireArguments().getString("email_key")
            ?: throw IllegalArgumentException("Fragment $this does not have argument for email.")

        // Both calls run here, before onViewCreated, so the backgrounds and the presenter are
        // ready when the listeners are installed.
        loadBackgroundStyles()
        injectDependencies()
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The keyboard is hidden before navigating back, while the activity still has the
            // focused view whose window token it needs.
            hideSoftKeyboard()
            requireActivity().onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Presenter callbacks reach this view only between onResume and onPause.
        mPresenter.attachView(this)
    }

    override fun onPause() {
        super.onPause()
        mPresenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mNameEditText = view.findViewById(R.id.edit_name)
        mNameHint = view.findViewById(R.id.name_label)
        mPasswordEditText = view.findViewById(R.id.edit_password)
        mPasswordHint = view.findViewById(R.id.password_label)
        mButtonMainAction = view.findViewById<Button>(R.id.main_action_button).apply {
            text = getString(R.string.sign_up)
            setOnClickListener { onMainButtonClick() }
        }
        // The secondary button, the description and the progress bar all start hidden.
        // hideKeyboard and showProgress later swap the main button and the progress bar.
        mButtonSecondaryAction = view.findViewById<Button>(R.id.secondary_action_button).apply {
            visibility = View.GONE
        }
        mTextDescriptionMessage = view.findViewById<TextView>(R.id.text_description_message).apply {
            visibility = View.GONE
        }
        mProgress = view.findViewById(R.id.progress)
        mProgress.visibility = View.GONE
        setupListeners()
    }

    /**
     * Both overloads, by string resource or by plain string, replace the label above the field
     * with the message and apply the themed error background. The reset methods restore the
     * default label and background.
     */
    private fun showNameError(@StringRes error: Int) {
        mNameHint.text = getString(error)
        setErrorBackground(mNameEditText)
    }

    private fun showNameError(error: String) {
        mNameHint.text = error
        setErrorBackground(mNameEditText)
    }

    private fun showPasswordError(@StringRes error: Int) {
        mPasswordHint.text = getString(error)
        setErrorBackground(mPasswordEditText)
    }

    private fun showPasswordError(error: String) {
        mPasswordHint.text = error
        setErrorBackground(mPasswordEditText)
    }

    private fun resetNameError() {
        mNameHint.text = getString(R.string.username_or_nickname)
        setNormalBackground(mNameEditText)
    }

    private fun resetPasswordError() {
        mPasswordHint.text = getString(R.string.password_hint)
        setNormalBackground(mPasswordEditText)
    }

    private fun setErrorBackground(editText: EditText) {
        if (errorBackgroundRes != 0) {
            editText.setBackgroundResource(errorBackgroundRes)
        }
    }

    private fun setNormalBackground(editText: EditText) {
        if (backgroundRes != 0) {
            editText.setBackgroundResource(backgroundRes)
        }
    }

    private fun setupListeners() {
        mNameEditText.addTextChangedListener(object : TextWatcher {

            // Every name edit is forwarded. The password watcher below filters its callbacks.
            override fun afterTextChanged(editable: Editable) {
                mPresenter.onNameChanged(editable.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        mPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Text is forwarded only while the transformation method stays the same;
                // otherwise the new transformation method is remembered instead.
                if (mPasswordEditText.transformationMethod != passwordTransformation) {
                    // Example: if a callback arrives after the transformation method was swapped,
                    // the mismatch is recorded and the presenter is skipped. The next edit then
                    // matches the recorded method and is forwarded.
                    passwordTransformation = mPasswordEditText.transformationMethod
                } else {
                    mPresenter.onPasswordChanged(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        mNameEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> onNameFocusChanged(hasFocus) }
        mPasswordEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> onPasswordFocusChanged(hasFocus) }
    }

    /**
     * Passes true with the email and the current field texts. The presenter does the validation;
     * this method checks nothing itself.
     */
    fun onMainButtonClick() {
        hideSoftKeyboard()
        mPresenter.register(
            true,
            mEmail,
            mNameEditText.text.toString(),
            mPasswordEditText.text.toString()
        )
    }

    fun onNameFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            // Only losing focus sends the name text, for the full name check.
            mPresenter.validateName(mNameEditText.text.toString())
        }
    }

    fun onPasswordFocusChanged(hasFocus: Boolean) {
        if (!hasFocus) {
            // Losing focus sends the same password text for the full password check.
            mPresenter.validatePassword(
                mPasswordEditText.text.toString()
            )
        }
    }

    /**
     * Fills mPresenter from the application's dependency graph. requireContext throws if the
     * fragment is not attached.
     */
    private fun injectDependencies() {
        requireContext().getApp()
            .appComponent
            .registrationComponent()
            .inject(this)
    }

    /**
     * Each attribute is read from its own TypedArray, which is recycled right after. getResourceId
     * returns its default of 0 for an unset attribute.
     */
    private fun loadBackgroundStyles() {
        val typedArray: TypedArray = requireActivity().theme.obtainStyledAttributes(
            intArrayOf(R.attr.editTextBackgroundStyle)
        )
        backgroundRes = typedArray.getResourceId(0, 0)
        typedArray.recycle()
        val errorTypedArray: TypedArray = requireActivity().theme.obtainStyledAttributes(
            intArrayOf(R.attr.editTextBackgroundErrorStyle)
        )
        errorBackgroundRes = errorTypedArray.getResourceId(0, 0)
        errorTypedArray.recycle()
    }

    /**
     * Supplies mPresenter directly instead of through the dependency graph. It must run before the
     * listeners or onResume use the presenter.
     */
    fun setPresenterInternal(presenter: RegistrationPresenter) {
        this.mPresenter = presenter
    }

    /**
     * Does nothing when no view has focus. Otherwise it closes the input method for the window of
     * the focused view.
     */
    private fun hideSoftKeyboard() {
        val activity = requireActivity()
        activity.currentFocus?.let { currentFocus ->
            val methodManager = activity.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            methodManager.hideSoftInputFromWindow(
                currentFocus.applicationWindowToken, 0
            )
        }
    }

    /**
     * Shows or clears the name error about disallowed symbols, inserting the symbol list into the
     * string resource.
     */
    override fun setPasswordVisible(visible: Boolean) {
        if (visible) {
            showNameError(getString(R.string.invalid_name_symbols, "!@#\$%^&*'+/=?`({|})~-"))
        } else {
            resetNameError()
        }
    }

    /**
     * Shows or clears the same disallowed-symbols error for the password field. False restores the
     * default password label.
     */
    override fun setEmailVisible(visible: Boolean) {
        if (visible) {
            showPasswordError(getString(R.string.invalid_password_symbols, "!@#\$%^&*'+/=?`({|})~-"))
        } else {
            resetPasswordError()
        }
    }

    /**
     * Toggles the too-short name message. False restores the default name label, as it does in
     * every name toggle here.
     */
    override fun setTermsVisible(visible: Boolean) {
        if (visible) {
            showNameError(R.string.too_short_name)
        } else {
            resetNameError()
        }
    }

    /**
     * Toggles the too-long password message on the password field.
     */
    override fun setLinkVisible(visible: Boolean) {
        if (visible) {
            showPasswordError(R.string.too_long_password)
        } else {
            resetPasswordError()
        }
    }

    /**
     * Toggles the too-short password message on the password field.
     */
    override fun setNameVisible(visible: Boolean) {
        if (visible) {
            showPasswordError(R.string.too_short_password)
        } else {
            resetPasswordError()
        }
    }

    /**
     * Toggles the too-long name message on the name field.
     */
    override fun setSubmitVisible(visible: Boolean) {
        if (visible) {
            showNameError(R.string.too_long_name)
        } else {
            resetNameError()
        }
    }

    /**
     * Hides the main button and shows the progress bar. showProgress does the reverse.
     */
    override fun hideKeyboard() {
        mButtonMainAction.visibility = View.GONE
        mProgress.visibility = View.VISIBLE
    }

    override fun showProgress() {
        mProgress.visibility = View.GONE
        mButtonMainAction.visibility = View.VISIBLE
    }

    /**
     * Hands the email to the hosting activity. The cast throws ClassCastException if the host is
     * any other activity type.
     */
    override fun hideProgress() {
        val activity = requireActivity() as RegistrationByEmailActivity
        activity.onRegistrationCompleted(mEmail)
    }

    /**
     * Shows the generic unknown-error dialog on the parent fragment manager. showError shows the
     * service-unavailable dialog the same way.
     */
    override fun showForm() {
        val dialogFragment = ErrorDialogFactory.createUnknownErrorDialog()
        dialogFragment.show(parentFragmentManager)
    }

    override fun showError() {
        ErrorDialogFactory.createServiceUnavailableDialog().show(parentFragmentManager)
    }
}
