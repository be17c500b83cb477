package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.app.NotificationCompat
import free.solnoto.net.R
import java.net.URL

/**
 * Builds the notifications of push messages on the "FCM" channel: a title and a text, optionally a
 * picture (loaded from its address on the calling thread) and a link opened on tap; without a link
 * a tap opens the app.
 */
class NotificationBuilder(private val context: Context) {

    fun buildFull(title: String, body: String, sharedLink: String, image: String): Notification =
        build(title, body, sharedLink, image)

    fun build(title: String, body: String, sharedLink: String? = null, image: String? = null): Notification {
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.drawable.ic_push_notification)
            .setAutoCancel(true)
            .setContentIntent(contentIntent(sharedLink))
        image?.let(::loadBitmap)?.let { bitmap ->
            builder.setLargeIcon(bitmap)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null as Bitmap?))
        }
        return builder.build()
    }

    private fun contentIntent(sharedLink: String?): PendingIntent {
        val intent = if (sharedLink.isNullOrEmpty()) {
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent(Intent.ACTION_MAIN)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(sharedLink))
        }
        intent.setPackage(context.packageName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /** A picture that cannot be loaded leaves the notification without one. */
    private fun loadBitmap(address: String): Bitmap? =
        runCatching { URL(address).openStream().use(BitmapFactory::decodeStream) }.getOrNull()

    private companion object {
        const val CHANNEL_ID = "FCM"
    }
}
