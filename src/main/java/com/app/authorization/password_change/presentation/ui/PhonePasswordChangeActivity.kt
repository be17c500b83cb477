package com.app.authorization.password_change.presentation.ui

import a2.PhoneInsetsListener
import a2.PhonePasswordChangeClickListener
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.app.authorization.phone.model.Phone
import free.solnoto.net.R

/**
 * The password change by phone: the phone first (PhoneInputFragment), to which the server sends a
 * code; then the code, and with it the new password (PasswordChangeFragment). Started with the
 * phone to change the password of in [PHONE_EXTRA], or without one.
 */
class PhonePasswordChangeActivity : AppCompatActivity() {

    private lateinit var codeGroup: View
    private lateinit var codeHint: TextView
    private lateinit var codeField: EditText
    private var codePhone: Phone? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_password_change)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.password_change_root), PhoneInsetsListener())
        findViewById<View>(R.id.password_change_back).setOnClickListener(PhonePasswordChangeClickListener(this))
        codeGroup = findViewById(R.id.password_change_code_group)
        codeHint = findViewById(R.id.password_change_code_hint)
        codeField = findViewById(R.id.password_change_code)
        findViewById<View>(R.id.password_change_code_next).setOnClickListener { openPasswordScreen() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.password_change_container, PhoneInputFragment.newInstance(intent.getParcelableExtra(PHONE_EXTRA)))
                .commit()
        }
    }

    /** The server sent [phone] a code; a new one can be asked for after [retryInterval] seconds. */
    fun openCodeScreen(phone: Phone, retryInterval: Int) {
        codePhone = phone
        codeHint.text = getString(R.string.phone_auth_code_sent, phone.phoneCode.code + phone.number)
        codeField.text = null
        openCodeSentScreen()
    }

    /** The code step, once a code has been sent. */
    fun openCodeSentScreen() {
        if (codePhone != null) codeGroup.visibility = View.VISIBLE
    }

    /** The code typed goes with the new password; the server checks both. */
    private fun openPasswordScreen() {
        val phone = codePhone ?: return
        val code = codeField.text.toString()
        if (code.isBlank()) return
        codeGroup.visibility = View.GONE
        supportFragmentManager.beginTransaction()
            .replace(R.id.password_change_container, PasswordChangeFragment.newInstance(phone, code))
            .addToBackStack(null)
            .commit()
    }

    companion object {
        const val PHONE_EXTRA = "PHONE_EXTRA"

        /** The back button. */
        @JvmStatic
        fun handleClick(activity: PhonePasswordChangeActivity, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        /** The content keeps clear of the system bars. */
        @JvmStatic
        fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            return WindowInsetsCompat.CONSUMED
        }
    }
}
