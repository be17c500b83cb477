package com.app.authorization.personinfo.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.app.App
import com.app.authorization.ui.AuthorizationMethodsActivity
import dialog.RemoveAccountDialog
import free.solnoto.net.R
import model.PersonInfo
import personinfo.DialogClickListener
import personinfo.FirstClickListener
import personinfo.FourthClickListener
import personinfo.PersonInfoPresenter
import personinfo.PersonInfoView
import personinfo.SecondClickListener
import personinfo.ThirdClickListener
import personinfo.WindowInsetsListener

/**
 * The signed-in person's screen (opened from the drawer's profile header): who is signed in and
 * whether a subscription is bought, with log-out and account removal. Someone not signed in gets
 * the screen closed by the presenter.
 */
class PersonInfoActivity : AppCompatActivity(), PersonInfoView {

    private lateinit var presenter: PersonInfoPresenter

    private lateinit var nameView: TextView
    private lateinit var emailView: TextView
    private lateinit var phoneView: TextView
    private lateinit var subscriptionView: TextView
    private lateinit var logoutButton: Button
    private lateinit var removeAccountButton: Button
    private lateinit var progress: ProgressBar

    /** The last subscription state shown; the removal dialog warns about a bought subscription. */
    private var isPurchased = false

    private var removeAccountDialog: RemoveAccountDialog? = null

    fun setPresenter(presenter: PersonInfoPresenter) {
        this.presenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as App).appComponent.personInfoFactory.create().inject(this)
        setContentView(R.layout.activity_person_info)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.person_info_root), WindowInsetsListener())
        nameView = findViewById(R.id.person_info_name)
        emailView = findViewById(R.id.person_info_email)
        phoneView = findViewById(R.id.person_info_phone)
        subscriptionView = findViewById(R.id.person_info_subscription)
        progress = findViewById(R.id.progress)
        findViewById<View>(R.id.person_info_close).setOnClickListener(FirstClickListener(this))
        logoutButton = findViewById<Button>(R.id.person_info_logout).apply { setOnClickListener(SecondClickListener(this@PersonInfoActivity)) }
        removeAccountButton = findViewById<Button>(R.id.person_info_remove_account).apply {
            setOnClickListener(ThirdClickListener(this@PersonInfoActivity))
        }
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.checkSubscription()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showPersonInfo(personInfo: PersonInfo) {
        nameView.text = personInfo.displayName
        emailView.text = personInfo.email
        emailView.visibility = if (personInfo.email.isBlank()) View.GONE else View.VISIBLE
        phoneView.text = personInfo.phone
        phoneView.visibility = if (personInfo.phone.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    override fun showSubscriptionStatus(isPurchased: Boolean) {
        this.isPurchased = isPurchased
        subscriptionView.setText(if (isPurchased) R.string.billing_active_sub_title else R.string.person_info_no_subscription)
    }

    override fun close() {
        finish()
    }

    override fun navigateToLogin() {
        startActivity(Intent(this, AuthorizationMethodsActivity::class.java))
    }

    /** A request runs: the progress shows and the account buttons wait for its end (the screen then closes). */
    override fun showLoading() {
        progress.visibility = View.VISIBLE
        logoutButton.isEnabled = false
        removeAccountButton.isEnabled = false
    }

    /** Log-out asks first. */
    private fun confirmLogout() {
        val listener = DialogClickListener(this)
        AlertDialog.Builder(this)
            .setMessage(R.string.person_info_logout_question)
            .setPositiveButton(R.string.yes, listener)
            .setNegativeButton(R.string.no, listener)
            .show()
    }

    private fun showRemoveAccountDialog() {
        removeAccountDialog = RemoveAccountDialog(FourthClickListener(this)).also {
            it.setPurchase(isPurchased)
            it.show(supportFragmentManager, REMOVE_ACCOUNT_DIALOG_TAG)
        }
    }

    private fun removeAccount() {
        removeAccountDialog?.dismiss()
        removeAccountDialog = null
        presenter.onLoadingRequested()
        presenter.onRemoveAccountClick()
    }

    private fun logout() {
        presenter.onLoadingRequested()
        presenter.onLogoutClick()
    }

    companion object {
        private const val REMOVE_ACCOUNT_DIALOG_TAG = "remove_account"

        /** The close button. */
        @JvmStatic
        fun onFirstClick(activity: PersonInfoActivity, view: View) = activity.finish()

        /** The log-out button. */
        @JvmStatic
        fun onSecondClick(activity: PersonInfoActivity, view: View) = activity.confirmLogout()

        /** The remove-account button. */
        @JvmStatic
        fun onThirdClick(activity: PersonInfoActivity, view: View) = activity.showRemoveAccountDialog()

        /** The removal dialog's confirm button. */
        @JvmStatic
        fun onFourthClick(activity: PersonInfoActivity, view: View) = activity.removeAccount()

        /** The log-out question's answer. */
        @JvmStatic
        fun onDialogClick(activity: PersonInfoActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) activity.logout()
        }

        /** The content keeps clear of the system bars. */
        @JvmStatic
        fun handleWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            return WindowInsetsCompat.CONSUMED
        }
    }
}
