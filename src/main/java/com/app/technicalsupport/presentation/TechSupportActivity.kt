package com.app.technicalsupport.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.network.ApiFactory
import app.registration.EmailPreferences
import app.support.SupportEmailSender
import app.support2.ActivityBinder
import app.support2.InsetsListener
import app.support2.SupportPresenter
import app.support2.SupportPresenterImpl
import app.support2.SupportView
import cache.SupportCache
import com.app.App
import free.solnoto.net.R
import java.util.concurrent.Callable
import mr.a_2 as Completable

/**
 * The tech support screen: the user picks a topic, gives an e-mail and a message, and sends them with the
 * device's report; when sending fails, a mail app gets the message instead.
 */
class TechSupportActivity : AppCompatActivity(), SupportView {

    private lateinit var presenter: SupportPresenter
    private lateinit var topicView: Spinner
    private lateinit var emailView: EditText
    private lateinit var messageView: EditText
    private lateinit var sendButton: Button
    private lateinit var progressView: ProgressBar

    fun setPresenter(presenter: SupportPresenter) {
        this.presenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tech_support)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.tech_support_root), InsetsListener())
        topicView = findViewById(R.id.support_topic)!!
        emailView = findViewById(R.id.support_email)!!
        messageView = findViewById(R.id.support_message)!!
        sendButton = findViewById(R.id.support_send)!!
        progressView = findViewById(R.id.support_progress)!!
        topicView.adapter = ArrayAdapter.createFromResource(
            this, R.array.support_topics, android.R.layout.simple_spinner_dropdown_item
        )
        ActivityBinder.bindPresenter(this, cache.presenter ?: createPresenter(this).also { cache.presenter = it })
        sendButton.setOnClickListener(presenter)
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_MAIL_APP) {
            presenter.onMessageSent()
        }
    }

    override fun showEmailError() {
        emailView.error = getString(R.string.support_enter_correct_email)
    }

    override fun hideEmailError() {
        emailView.error = null
    }

    override fun showMessageError() {
        messageView.error = getString(R.string.support_enter_message)
    }

    override fun hideMessageError() {
        messageView.error = null
    }

    override fun showProgress() {
        progressView.visibility = View.VISIBLE
        sendButton.isEnabled = false
    }

    override fun hideProgress() {
        progressView.visibility = View.GONE
        sendButton.isEnabled = true
    }

    override fun showSuccess() {
        messageView.text = null
        Toast.makeText(this, R.string.support_message_sent, Toast.LENGTH_SHORT).show()
    }

    override fun getSupportTopic(): String = topicView.selectedItem?.toString().orEmpty()

    override fun getEmail(): String = emailView.text.toString()

    override fun getMessage(): String = messageView.text.toString()

    override fun setEmail(email: String) {
        emailView.setText(email)
    }

    /** Hands the message and [subject] (the device's report) to a mail app. */
    override fun sendMessage(subject: String): Completable = Completable.k(Callable {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.support_email)))
            .putExtra(Intent.EXTRA_SUBJECT, getSupportTopic())
            .putExtra(Intent.EXTRA_TEXT, getMessage() + "\n\n" + subject)
        @Suppress("DEPRECATION")
        startActivityForResult(Intent.createChooser(intent, getString(R.string.support_send)), REQUEST_MAIL_APP)
        Completable.g()
    })

    companion object {
        private const val REQUEST_MAIL_APP = 1

        /** Holds the presenter while a send runs; the presenter clears it when the send ends. */
        private val cache = SupportCache()

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, TechSupportActivity::class.java)

        /** Pads the screen by the system bars. */
        @JvmStatic
        fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            return WindowInsetsCompat.CONSUMED
        }

        private fun createPresenter(context: Context): SupportPresenter {
            val app = App.getInstance()
            val sender = SupportEmailSender(EmailPreferences(app), ApiFactory.cachedBaseApi, app.analytics, context.applicationContext)
            return SupportPresenterImpl(sender, cache)
        }
    }
}
