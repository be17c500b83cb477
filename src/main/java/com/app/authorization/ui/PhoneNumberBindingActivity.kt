package com.app.authorization.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.authorization.binding.PhoneClickListener
import app.authorization.binding.PhoneInsetsListener
import arrow.core.Either
import auth.SessionService
import auth.phone.PhoneBindOutcome
import com.app.App
import com.app.authorization.phone.model.Phone
import errordialog.ErrorDialogFactory
import free.solnoto.net.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Binds a phone to the signed-in person: the phone first (PhoneInputFragment, which has the server
 * send it a code), then the code, which binds it; the screen then closes.
 */
class PhoneNumberBindingActivity : AppCompatActivity() {

    private lateinit var sessionService: SessionService

    private lateinit var codeGroup: View
    private lateinit var codeHint: TextView
    private lateinit var codeField: EditText
    private var binding: Disposable? = null

    fun setSessionService(service: SessionService) {
        sessionService = service
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as App).appComponent.phoneNumberBindingActivityInjector.inject(this)
        setContentView(R.layout.activity_phone_number_binding)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.phone_binding_root), PhoneInsetsListener())
        findViewById<View>(R.id.phone_binding_back).setOnClickListener(PhoneClickListener(this))
        codeGroup = findViewById(R.id.phone_binding_code_group)
        codeHint = findViewById(R.id.phone_binding_code_hint)
        codeField = findViewById(R.id.phone_binding_code)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.phone_binding_container, PhoneInputFragment(), PhoneInputFragment.TAG)
                .commit()
        }
    }

    override fun onDestroy() {
        binding?.dispose()
        super.onDestroy()
    }

    /** The server sent [phone] a code; a new one can be asked for after [retryInterval] seconds. */
    fun showCodeInput(phone: Phone, retryInterval: Int) {
        codeHint.text = getString(R.string.phone_auth_code_sent, phone.phoneCode.code + phone.number)
        codeField.text = null
        codeGroup.visibility = View.VISIBLE
        findViewById<View>(R.id.phone_binding_code_next).setOnClickListener { bind(phone, codeField.text.toString()) }
    }

    private fun bind(phone: Phone, code: String) {
        if (binding?.isDisposed == false) return
        binding = sessionService.bindPhone(phone, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onBindingResult, ::onBindingError)
    }

    fun onBindingResult(result: Either<PhoneBindOutcome, Unit>) {
        if (result is Either.Right) {
            setResult(RESULT_OK)
            finish()
        } else {
            codeHint.setText(R.string.phone_auth_wrong_code)
        }
    }

    fun onBindingError(error: Throwable) {
        ErrorDialogFactory.createUnknownErrorDialog().showDialog(supportFragmentManager)
    }

    companion object {
        /** The back button. */
        @JvmStatic
        fun onBackClick(activity: PhoneNumberBindingActivity, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        /** The content keeps clear of the system bars. */
        @JvmStatic
        fun applySystemBarInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            return WindowInsetsCompat.CONSUMED
        }
    }
}
