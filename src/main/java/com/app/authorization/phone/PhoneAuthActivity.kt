package com.app.authorization.phone

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import api.ApiError
import app.phoneauth.InsetsListener
import app.phoneauth.PhoneAuthClickListener
import app.phoneauth.PhoneInputFragment
import app.registration.PhoneRegistrationGateway
import auth3.PhoneRegistrationResult
import auth3.RequestState
import com.app.App
import com.app.authorization.password_change.presentation.ui.PhonePasswordChangeActivity
import com.app.authorization.phone.model.Phone
import com.app.authorization.phone.model.PhoneCode
import com.app.registration.phone.presentation.PhoneRegisterNamePasswordFragment
import errordialog.ErrorDialogFactory
import free.solnoto.net.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The sign-in by phone: the phone first (PhoneInputFragment); a phone with an account goes on to its
 * password (PhoneAuthPasswordInputFragment); a phone the server sent a code to goes on to the code,
 * then to name and password, which register the person (PhoneRegisterNamePasswordFragment). It ends
 * when someone is signed in or registered.
 */
class PhoneAuthActivity : AppCompatActivity(),
    PhoneAuthPasswordInputFragment.PhoneLoginResultListener,
    PhoneRegisterNamePasswordFragment.RegisterResultListener {

    /** Asks the server for a code and checks it (set by the graph's PhoneAuthRouter). */
    lateinit var phoneRegistrationGateway: PhoneRegistrationGateway

    private lateinit var codeGroup: View
    private lateinit var codeHint: TextView
    private lateinit var codeField: EditText
    private var codeCheck: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as App).appComponent.phoneAuthRouterFactory.create().bindActivity(this)
        setContentView(R.layout.activity_phone_auth)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.phone_auth_root), InsetsListener())
        findViewById<View>(R.id.phone_auth_back).setOnClickListener(PhoneAuthClickListener(this))
        codeGroup = findViewById(R.id.phone_auth_code_group)
        codeHint = findViewById(R.id.phone_auth_code_hint)
        codeField = findViewById(R.id.phone_auth_code)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.phone_auth_container, PhoneInputFragment()).commit()
        }
    }

    override fun onDestroy() {
        codeCheck?.dispose()
        super.onDestroy()
    }

    /** The phone has no account: the sign-up by phone, with the code the server sends to the number typed in. */
    fun openSignUp() {
        val number = findViewById<EditText>(R.id.edit_phone).text.filter(Char::isDigit).toString()
        val code = findViewById<TextView>(R.id.phone_code_menu).text.toString()
        val phone = Phone(PhoneCode("", code, number.length, ""), number)
        codeCheck = Single.wrap(phoneRegistrationGateway.getRegistrationStatus(phone))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result is PhoneRegistrationResult.Success) showCodeInput(result.phone, result.retryInterval)
                else ErrorDialogFactory.createUnknownErrorDialog().showDialog(supportFragmentManager)
            }, ::onCodeCheckError)
    }

    fun showPasswordInput(phone: Phone) {
        showStep(PhoneAuthPasswordInputFragment.newInstance(phone), PhoneAuthPasswordInputFragment.fragmentTag)
    }

    /** The server sent [phone] a code; a new one can be asked for after [retryInterval] seconds. */
    fun showCodeInput(phone: Phone, retryInterval: Int) {
        codeHint.text = getString(R.string.phone_auth_code_sent, phone.phoneCode.code + phone.number)
        codeField.text = null
        codeGroup.visibility = View.VISIBLE
        findViewById<Button>(R.id.phone_auth_code_next).setOnClickListener { checkCode(phone, codeField.text.toString()) }
    }

    /** A forgotten password: it is changed by a code sent to the phone. */
    fun continueWithPhone(phone: Phone) {
        startActivity(Intent(this, PhonePasswordChangeActivity::class.java).putExtra(PhonePasswordChangeActivity.PHONE_EXTRA, phone))
    }

    override fun onLoginResult() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onRegisterResult() {
        setResult(RESULT_OK)
        finish()
    }

    private fun showStep(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.phone_auth_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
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
            showStep(PhoneRegisterNamePasswordFragment.newInstance(phone, code), REGISTER_TAG)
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

    companion object {
        private const val REGISTER_TAG = "phone_register"

        /** The back button. */
        @JvmStatic
        fun handleClick(activity: PhoneAuthActivity, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        /** The content keeps clear of the system bars. */
        @JvmStatic
        fun onApplyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            return WindowInsetsCompat.CONSUMED
        }
    }
}
