/*
 * Drives the password step of phone sign-in: the fragment turns taps into calls on
 * PhoneAuthPresenter, and the presenter calls back through PhoneAuthView to show loading, errors,
 * dialogs and the next screen. Calls must come in order: onAttach injects the lateinit
 * dependencies, onCreate needs them to build the presenter, and onViewCreated binds every view
 * before attachView. onDestroyView then detaches the presenter, so callbacks should not touch
 * views after that. The session-limit dialog is the one branch back into the presenter: the user
 * picks sessions to end, or cancels.
 */
package com.app.authorization.phone

import android.content.Context
import android.content.DialogInterface
import android.content.res.TypedArray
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
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsScreen
import app.authorization.binding.SessionLimitAdapter
import app.extensions.getApp
import app.extensions.logScreen as place
import app.phoneauth.PhoneSignInUseCase
import account.dto.Account
import com.app.App
import com.app.authorization.phone.model.Phone
import errordialog.ErrorDialogFactory
import free.solnoto.net.R
import auth.AuthInteractor
import app.keyboard.hideKeyboard

class PhoneAuthPasswordInputFragment : Fragment(), PhoneAuthPresenter.PhoneAuthView {
    /**
     * Lists the accounts the presenter passes in. The "continue" button is wired after show() so
     * that its click handler has the dialog instance to dismiss.
     */
    override fun showSessionLimitDialog(sessionsInfoList: List<Account>) {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_session_limit, null)
        val recyclerViewSessions: RecyclerView = view.findViewById(R.id.recyclerView_sessions)
        recyclerViewSessions.layoutManager = LinearLayoutManager(requireContext())

        val adapter = SessionLimitAdapter(sessionsInfoList)
        recyclerViewSessions.adapter = adapter

        val dialog = AlertDialog.Builder(requireContext())
                .setView(view)
                .setOnCancelListener { handleDialogCancel(it) }
                .show()

        view.findViewById<View>(R.id.button_continue).setOnClickListener {
            terminateSelectedSessions(adapter, dialog, it)
        }
    }

    override fun showPersonBlockedDialog() {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.person_blocked_dialog_title)
                .setMessage(R.string.person_blocked_dialog_message)
                .setPositiveButton(R.string.ok, null)
                .show()
    }

    /**
     * The host activity must implement this: notifyLoginResult casts to it and throws
     * ClassCastException otherwise.
     */
    interface PhoneLoginResultListener {
        fun onLoginResult()
    }

    lateinit var phoneLoginUseCase: PhoneSignInUseCase

    lateinit var authInteractor: AuthInteractor

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injects phoneLoginUseCase and authInteractor
        (context.applicationContext as App).appComponent.phoneAuthRouterFactory.create().bindFragment(this)
    }

    private lateinit var presenter: PhoneAuthPresenter

    private lateinit var passwordEditText: EditText
    private lateinit var passwordHint: TextView
    private lateinit var buttonMainAction: Button
    private lateinit var secondaryActionButton: Button
    private lateinit var progress: ProgressBar

    /**
     * A value of 0 means the theme attribute did not resolve to a drawable. Both setters below
     * then leave the current background as it is.
     */
    private @DrawableRes
    var normalBackgroundRes = 0

    private @DrawableRes
    var errorBackgroundRes = 0

    private fun resetPasswordBackground(editText: EditText) {
        normalBackgroundRes.takeIf { it != 0 }?.let {
            editText.setBackgroundResource(it)
        }
    }

    private fun setErrorBackground(editText: EditText) {
        errorBackgroundRes.takeIf { it != 0 }?.let {
            editText.setBackgroundResource(it)
        }
    }

    /**
     * Puts the error text in the label above the field instead of a toast. showLoading restores
     * the normal hint and background on the next attempt.
     */
    private fun showPasswordError(@StringRes errorMessage: Int) {
        passwordHint.text = getString(errorMessage)
        setErrorBackground(passwordEditText)
    }

    /**
     * Hands the phone to the host, which must be a PhoneAuthActivity for this cast to succeed.
     */
    override fun proceedWithPhone(phone: Phone) {
        (requireActivity() as PhoneAuthActivity).continueWithPhone(phone)
    }

    override fun notifyLoginResult() {
        (requireActivity() as PhoneLoginResultListener).onLoginResult()
    }

    override fun showNoInternetDialog() {
        ErrorDialogFactory.createNoInternetDialog().showDialog(childFragmentManager)
    }

    override fun showServerErrorDialog() {
        ErrorDialogFactory.createUnknownErrorDialog().showDialog(childFragmentManager)
    }

    /**
     * Clears any earlier invalid-password state before the new request runs, so a stale error
     * never shows next to the spinner.
     */
    override fun showLoading() {
        passwordHint.text = getString(R.string.password_hint)
        resetPasswordBackground(passwordEditText)
        progress.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's space in the layout, so nothing shifts
        // while the progress bar shows.
        buttonMainAction.visibility = View.INVISIBLE
        requireActivity().hideKeyboard()
    }

    override fun hideLoading() {
        progress.visibility = View.GONE
        buttonMainAction.visibility = View.VISIBLE
    }

    override fun showTimeoutDialog() {
        ErrorDialogFactory.createServiceUnavailableDialog().showDialog(childFragmentManager)
    }

    override fun showInvalidPassword() {
        showPasswordError(R.string.invalid_password)
    }

    /**
     * Both lateinit dependencies must already be set by onAttach, or reading them here throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // newInstance always stores the Phone under ARG_PHONE. A fragment built another way fails
        // here: requireArguments throws if there are no arguments, and the Elvis branch throws if
        // the key is missing.
        val phone = requireArguments().getParcelable<Phone>(ARG_PHONE)
                ?: throw IllegalArgumentException("Fragment ${requireArguments()} does not have argument for phone.")

        requireContext().getApp()

        presenter = PhoneAuthPresenter(phoneLoginUseCase, authInteractor, phone)

        place(AnalyticsScreen.LOGIN_PHONE_PASSWORD)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_auth_name_password_input, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is shared with a name-and-password form, so the name fields and description
        // are hidden and the buttons relabelled for this step.
        view.findViewById<Group>(R.id.edit_name_group).visibility = View.GONE

        passwordEditText = view.findViewById(R.id.edit_password)
        passwordHint = view.findViewById(R.id.password_label)

        buttonMainAction = view.findViewById(R.id.main_action_button)
        buttonMainAction.text = getString(R.string.login)
        buttonMainAction.setOnClickListener(::submitPassword)

        secondaryActionButton = view.findViewById(R.id.secondary_action_button)
        secondaryActionButton.text = getString(R.string.forgot_password)
        secondaryActionButton.setOnClickListener(::requestPasswordReset)

        view.findViewById<TextView>(R.id.text_description_message).visibility = View.GONE

        progress = view.findViewById(R.id.progress)
        progress.visibility = View.GONE

        // getResourceId returns the default 0 when the theme does not define the attribute. For
        // example, a theme without editTextBackgroundErrorStyle leaves errorBackgroundRes at 0,
        // and error display changes only the label text.
        val typedValue: TypedArray = requireActivity().theme.obtainStyledAttributes(intArrayOf(R.attr.editTextBackgroundStyle))
        normalBackgroundRes = typedValue.getResourceId(0, 0)
        typedValue.recycle()

        val typedValueError: TypedArray = requireActivity().theme.obtainStyledAttributes(intArrayOf(R.attr.editTextBackgroundErrorStyle))
        errorBackgroundRes = typedValueError.getResourceId(0, 0)
        typedValueError.recycle()

        // Attaching last means any view callback the presenter makes at once finds every lateinit
        // view already assigned.
        presenter.attachView(this)
    }

    fun requestPasswordReset(view: View?) {
        presenter.onForgotPasswordClick()
    }

    fun handleDialogCancel(dialog: DialogInterface) {
        presenter.onSessionLimitDialogCancelled()
    }

    /**
     * Sends the raw text, empty or not; any checks on it are left to the presenter.
     */
    fun submitPassword(button: View) {
        presenter.login(passwordEditText.text.toString())
    }

    /**
     * Reads the adapter's selection when the user taps the button, so choices made in the list up
     * to that moment are sent.
     */
    fun terminateSelectedSessions(adapter: SessionLimitAdapter, dialog: AlertDialog, view: View) {
        presenter.terminateSessions(adapter.selectedItems)
        dialog.dismiss()
    }

    companion object {
        private val TAG = PhoneAuthPasswordInputFragment::class.java.simpleName

        /**
         * Exposes the class simple name for callers that tag this fragment in a FragmentManager.
         */
        val fragmentTag: String
            get() = TAG

        private const val ARG_PHONE = "phone_key"

        //Фабричный метод для создания фрагмента
        fun newInstance(phone: Phone): PhoneAuthPasswordInputFragment {
            val result = PhoneAuthPasswordInputFragment()
            val args = Bundle()
            // Stored as a Parcelable so the phone survives recreation with the fragment's
            // arguments, which is where onCreate reads it back.
            args.putParcelable(ARG_PHONE, phone)
            result.arguments = args
            return result
        }
    }
}
