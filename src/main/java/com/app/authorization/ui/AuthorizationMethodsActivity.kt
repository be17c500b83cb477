package com.app.authorization.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.authorization.binding.LoginPresenter
import app.authorization.binding.LoginView
import app.authorization.binding.MethodsCancelClickListener
import app.authorization.binding.MethodsClickListener
import app.authorization.binding.MethodsDoneClickListener
import app.authorization.binding.MethodsInsetsListener
import com.app.App
import com.app.registration.email.ui.RegistrationByEmailActivity
import free.solnoto.net.R

/**
 * The ways to sign in (opened from the drawer's sign-in header): sign-in (by e-mail, or by phone from
 * there), the sign-up by e-mail, and close.
 * Whenever the screen comes back while someone is signed in (after a sign-up, say), it closes.
 */
class AuthorizationMethodsActivity : AppCompatActivity(), LoginView {

    lateinit var presenter: LoginPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as App).appComponent.authorizationMethodsActivityInjector.inject(this)
        setContentView(R.layout.activity_authorization_methods)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.authorization_methods_root), MethodsInsetsListener())
        findViewById<View>(R.id.authorization_methods_sign_in).setOnClickListener(MethodsDoneClickListener(this))
        findViewById<View>(R.id.authorization_methods_email_sign_up).setOnClickListener(MethodsClickListener(this))
        findViewById<View>(R.id.authorization_methods_close).setOnClickListener(MethodsCancelClickListener(this))
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onStop() {
        presenter.detach()
        super.onStop()
    }

    /** Someone is signed in: back to where the sign-in was asked for. */
    override fun navigateToMain() {
        finish()
    }

    /** The screen has nothing to stop while it is hidden. */
    override fun onPaused() = Unit

    override fun onResumed() = Unit

    private fun openSignIn() {
        startActivity(Intent(this, AuthorizationActivity::class.java))
    }

    private fun openEmailSignUp() {
        startActivity(Intent(this, RegistrationByEmailActivity::class.java))
    }

    companion object {
        /** The sign-in. */
        @JvmStatic
        fun onDoneClick(activity: AuthorizationMethodsActivity, view: View) = activity.openSignIn()

        /** The sign-up by e-mail. */
        @JvmStatic
        fun onAddClick(activity: AuthorizationMethodsActivity, view: View) = activity.openEmailSignUp()

        /** The close button. */
        @JvmStatic
        fun onCancelClick(activity: AuthorizationMethodsActivity, view: View) = activity.finish()

        /** The content keeps clear of the system bars. */
        @JvmStatic
        fun applySystemBarInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            return WindowInsetsCompat.CONSUMED
        }
    }
}
