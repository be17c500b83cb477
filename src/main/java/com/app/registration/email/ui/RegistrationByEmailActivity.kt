package com.app.registration.email.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import free.solnoto.net.R
import signup.ActivityClickListener
import signup.RegistrationByEmailFragment
import signup.WindowInsetsListener

/**
 * The sign-up by e-mail: first the address (RegistrationByEmailFragment), which the server must not
 * know yet, then name and password (NameAndPasswordFragment), which register the person.
 */
class RegistrationByEmailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration_by_email)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.registration_by_email_root), WindowInsetsListener())
        findViewById<View>(R.id.registration_by_email_back).setOnClickListener(ActivityClickListener(this))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.registration_by_email_container, RegistrationByEmailFragment())
                .commit()
        }
    }

    /** The address is free: on to name and password. */
    fun setEmail(email: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.registration_by_email_container, NameAndPasswordFragment.newInstance(email), NameAndPasswordFragment.tag)
            .addToBackStack(NameAndPasswordFragment.tag)
            .commit()
    }

    /** The person is registered (and signed in): the sign-up ends with the address. */
    fun onRegistrationCompleted(email: String) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_EMAIL, email))
        finish()
    }

    /** The user goes on with the phone instead: back to the sign-in methods. */
    fun showEmailError() {
        finish()
    }

    /** The address is taken and the user asks to reset its password: back to the sign-in methods. */
    fun showLoading() {
        finish()
    }

    companion object {
        const val EXTRA_EMAIL = "email"

        /** The back button. */
        @JvmStatic
        fun handleClick(activity: RegistrationByEmailActivity, view: View) {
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
