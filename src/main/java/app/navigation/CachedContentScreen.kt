package app.navigation

import android.app.Activity
import android.content.Intent
import com.app.ui.activity.MainActivity

/**
 * Where a track that plays only from its downloaded file leads: the main screen, with the user's
 * music.
 */
object CachedContentScreen {

    fun open(activity: Activity) {
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }
}
