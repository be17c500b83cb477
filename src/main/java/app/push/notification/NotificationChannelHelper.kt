/*
 * Registers the default notification channel under a fixed ID with default importance and a name
 * taken from string resources. Channels exist only on API 26 and later.
 */
package app.push.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import ru.rustore.sdk.pushclient.R

class NotificationChannelHelper(val context: Context) {
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel() {
        val name = context.getString(
            R.string.a
        )
        val channel =
            NotificationChannel(
                "ru.mail.ixnorel.default_notification_channel",
                name,
                NotificationManager.IMPORTANCE_DEFAULT
            )
        // If the service lookup returns null, the call below is skipped and no channel is created.
        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)
        notificationManager?.createNotificationChannel(channel)
    }
}
