package com.app.authorization.password_change.presentation.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import a2.PasswordChangeClickListener
import app.authorization.password.HttpPersonPasswordChangeGateway
import app.extensions.getApp
import app.network.ApiFactory
import app.password.ChangePasswordUseCase
import com.app.authorization.phone.model.Phone
import errordialog.ErrorDialogFactory
import free.solnoto.net.R
import presenter.PasswordPresenter
import validation.PasswordValidator

/**
 * The new password, typed twice, for the phone and the code sent to it; the change is sent when
 * both checks pass, and the screen closes once it is done.
 */
internal class PasswordChangeFragment : Fragment(), PasswordPresenter.PasswordView {

    private lateinit var passwordField: EditText
    private lateinit var repeatedPasswordField: EditText
    private lateinit var errorMessage: TextView
    private lateinit var progress: ProgressBar
    private lateinit var buttonChange: Button
    private lateinit var presenter: PasswordPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_change_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        passwordField = view.findViewById(R.id.edit_password)
        repeatedPasswordField = view.findViewById(R.id.edit_password_repeat)
        errorMessage = view.findViewById<TextView>(R.id.text_error_message).apply { visibility = View.GONE }
        progress = view.findViewById<ProgressBar>(R.id.progress).apply { visibility = View.GONE }
        buttonChange = view.findViewById<Button>(R.id.button_change_password).apply {
            setOnClickListener(PasswordChangeClickListener(this@PasswordChangeFragment))
        }
        val args = requireArguments()
        presenter = PasswordPresenter(
            ChangePasswordUseCase(PasswordValidator(), HttpPersonPasswordChangeGateway(ApiFactory.getCachedAuthApi())),
            requireContext().getApp().getNetworkConnectionRepository(),
            args.getParcelable(ARG_PHONE)!!,
            args.getString(ARG_CODE)!!
        )
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showEmptyPassword() = showError(R.string.change_password_empty)

    override fun showProgress() {
        errorMessage.visibility = View.GONE
        progress.visibility = View.VISIBLE
        buttonChange.isEnabled = false
    }

    override fun hideProgress() {
        progress.visibility = View.GONE
        buttonChange.isEnabled = true
    }

    override fun showNoConnection() {
        ErrorDialogFactory.createNoInternetDialog().showDialog(childFragmentManager)
    }

    override fun showWeakPassword() = showError(R.string.too_short_password)

    override fun showInvalidPassword() = showError(R.string.invalid_password_symbols)

    override fun showMismatchError() = showError(R.string.change_password_mismatch)

    override fun showPasswordsNotMatch() = showError(R.string.change_password_mismatch)

    override fun showUnknownError() {
        ErrorDialogFactory.createUnknownErrorDialog().showDialog(childFragmentManager)
    }

    override fun showSuccess() {
        Toast.makeText(requireContext(), R.string.change_password_success, Toast.LENGTH_SHORT).show()
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun showExpiredSession() = showError(R.string.phone_auth_wrong_code)

    override fun resetViewState() {
        hideProgress()
    }

    private fun showError(@StringRes message: Int) {
        errorMessage.visibility = View.VISIBLE
        errorMessage.setText(message)
    }

    companion object {
        private const val ARG_PHONE = "phone"
        private const val ARG_CODE = "code"

        /** The change button: both passwords go to the presenter. */
        @JvmStatic
        fun handleClick(fragment: PasswordChangeFragment, view: View) {
            fragment.presenter.submitPasswords(
                fragment.passwordField.text.toString(),
                fragment.repeatedPasswordField.text.toString()
            )
        }

        fun newInstance(phone: Phone, code: String): PasswordChangeFragment {
            val fragment = PasswordChangeFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_PHONE, phone)
                putString(ARG_CODE, code)
            }
            return fragment
        }
    }
}
