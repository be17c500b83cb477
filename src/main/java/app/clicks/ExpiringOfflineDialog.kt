/*
 * Shows the expiring offline subscription dialog from its layout and attaches listeners to its
 * close and understand buttons. The companion holds two static handlers. The close handler stores
 * the current time in AppPreferences as the dialog's show time and then dismisses. The understand
 * handler only dismisses.
 */
package app.clicks

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import app.cipher.AppPreferences
import free.solnoto.net.R

class ExpiringOfflineDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.expiring_offline_subscription_dialog)
        findViewById<ImageButton>(R.id.buttonClose).setOnClickListener(PrimaryClickListener(this))
        findViewById<Button>(R.id.buttonUnderstand).setOnClickListener(SecondaryClickListener(this))
        super.onCreate(savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: ExpiringOfflineDialog, view: View) {
            recordAndDismiss(dialog, view)
        }
        @JvmStatic
        fun onUnderstandClick(dialog: ExpiringOfflineDialog, view: View) {
            dismissDialog(dialog, view)
        }
        private fun dismissDialog(dialog: ExpiringOfflineDialog, view: View) {
            dialog.dismiss()
        }
        /**
         * Because the stored time is now, ExpiringSubscriptionDialogProvider's check rejects the
         * dialog until 12 hours have passed. The understand path stores nothing, so it does not
         * start that wait.
         */
        private fun recordAndDismiss(dialog: ExpiringOfflineDialog, view: View) {
            AppPreferences.setDialogSubscriptionExpirationShowTime(view.context, System.currentTimeMillis())
            dialog.dismiss()
        }
    }
}
