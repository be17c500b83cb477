package com.app.registration.phone.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import api.ApiError
import app.auth.PhoneRegistrationDataSource
import app.network.ApiFactory
import app.registration.PhoneRegistrationGateway
import auth3.RequestState
import com.app.authorization.password_change.presentation.ui.PhonePasswordChangeActivity
import com.app.authorization.phone.model.Phone
import errordialog.ErrorDialogFactory
import free.solnoto.net.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The sign-up by phone: the phone first (PhoneInputFragment), which asks the server for a code; the
 * code sent is checked here, then name and password register the person
 * (PhoneRegisterNamePasswordFragment). A phone that already has an account goes on to the password
 * change by phone for that phone.
 */
class PhoneSignUpActivity : AppCompatActivity(), PhoneRegisterNamePasswordFragment.RegisterResultListener {

    private val phoneRegistrationGateway =
        PhoneRegistrationGateway(PhoneRegistrationDataSource(ApiFactory.getCachedAuthApi()))

    private lateinit var codeGroup: View
    private lateinit var codeHint: TextView
    private lateinit var codeField: EditText
    private var codePhone: Phone? = null
    private var codeCheck: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_auth)
        findViewById<View>(R.id.phone_auth_back).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        codeGroup = findViewById(R.id.phone_auth_code_group)
        codeHint = findViewById(R.id.phone_auth_code_hint)
        codeField = findViewById(R.id.phone_auth_code)
        findViewById<View>(R.id.phone_auth_code_next).setOnClickListener {
            codePhone?.let { phone -> checkCode(phone, codeField.text.toString()) }
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.phone_auth_container, PhoneInputFragment.newInstance(), PhoneInputFragment.getLogTag())
                .commit()
        }
    }

    override fun onDestroy() {
        codeCheck?.dispose()
        super.onDestroy()
    }

    /** The phone has an account: its password is changed by a code sent to it. */
    fun openPhoneCheck(phone: Phone) {
        startActivity(Intent(this, PhonePasswordChangeActivity::class.java).putExtra(PhonePasswordChangeActivity.PHONE_EXTRA, phone))
        finish()
    }

    /** The server sent [phone] a code; a new one can be asked for after [retryInterval] seconds. */
    fun openRetryScreen(phone: Phone, retryInterval: Int) {
        codePhone = phone
        codeHint.text = getString(R.string.phone_auth_code_sent, phone.phoneCode.code + phone.number)
        codeField.text = null
        openCodeScreen()
    }

    /** The code step, once a code has been sent. */
    fun openCodeScreen() {
        if (codePhone != null) codeGroup.visibility = View.VISIBLE
    }

    override fun onRegisterResult() {
        setResult(RESULT_OK)
        finish()
    }

    private fun checkCode(phone: Phone, code: String) {
        if (codeCheck?.isDisposed == false) return
        codeCheck = Single.wrap(phoneRegistrationGateway.requestCode(phone, code))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state -> onCodeChecked(phone, code, state) }, ::onCodeCheckError)
    }

    private fun onCodeChecked(phone: Phone, code: String, state: RequestState) {
        if (state == RequestState.Sent) {
            codeGroup.visibility = View.GONE
            supportFragmentManager.beginTransaction()
                .replace(R.id.phone_auth_container, PhoneRegisterNamePasswordFragment.newInstance(phone, code), REGISTER_TAG)
                .addToBackStack(REGISTER_TAG)
                .commit()
        } else {
            codeHint.setText(R.string.phone_auth_wrong_code)
        }
    }

    private fun onCodeCheckError(error: Throwable) {
        val dialog = if (error is ApiError.NetworkError) {
            ErrorDialogFactory.createServiceUnavailableDialog()
        } else {
            ErrorDialogFactory.createUnknownErrorDialog()
        }
        dialog.showDialog(supportFragmentManager)
    }

    private companion object {
        const val REGISTER_TAG = "phone_register"
    }
}
