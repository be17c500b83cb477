package com.app.registration.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.app.ui.activity.MainActivity
import free.solnoto.net.R
import ui.signupresult.ClickListener
import ui.signupresult.InsetsListener

/**
 * The end of a sign-up ("TYPE_OF_RESULT" tells which): its button goes on to the main screen.
 */
class SignUpResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up_result)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.sign_up_result_root), InsetsListener())
        findViewById<View>(R.id.sign_up_result_ok).setOnClickListener(ClickListener(this))
    }

    companion object {
        /** The button: on to the main screen. */
        @JvmStatic
        fun handleClick(activity: SignUpResultActivity, view: View) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }

        /** The content keeps clear of the system bars. */
        @JvmStatic
        fun applyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            return WindowInsetsCompat.CONSUMED
        }
    }
}
