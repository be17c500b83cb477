package invite

import android.app.Activity
import android.content.Intent
import free.solnoto.net.R

/**
 * The drawer's "Invite friends" entry: shares a message with the app's store link through the
 * apps that can send text.
 */
object InviteFriendsLauncher {

    @JvmStatic
    fun open(activity: Activity) {
        val link = "https://play.google.com/store/apps/details?id=" + activity.packageName
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.invite_friends_text, link))
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.invite_friends_title)))
    }
}
