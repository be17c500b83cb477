/*
 * Builds a notification whose tap opens an activity in this app, choosing the click intent from
 * clickActionType and intentName. The chosen intent is tagged with click-marker extras and
 * optional analytics extras, then wrapped in an immutable PendingIntent keyed by requestCode. A
 * given image is shown both as the large icon and as an expandable big picture, and the
 * notification dismisses itself when tapped.
 */
package app.push.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.vk.push.common.messaging.ClickActionType
import com.vk.push.common.messaging.NotificationAnalyticsPayload

class NotificationBuilderImpl(val context: Context) : NotificationFactory {
    override fun buildNotification(
        title: String,
        body: String?,
        image: Bitmap?,
        @DrawableRes smallIcon: Int,
        @ColorInt color: Int?,
        intentName: String,
        clickActionType: ClickActionType?,
        channelId: String,
        requestCode: Int,
        analyticsPayload: NotificationAnalyticsPayload?,
    ): Notification {
        val notificationBuilder =
            NotificationCompat.Builder(context, channelId)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(body)
        val actionIntent: Intent
        if (clickActionType == ClickActionType.DEEP_LINK && intentName.isNotEmpty()) {
            val uri = Uri.parse(intentName)
            actionIntent = Intent(Intent.ACTION_VIEW, uri)
        } else if (intentName == Intent.ACTION_MAIN) {
            // The launcher intent is null when the package has no launchable activity, in which
            // case a bare ACTION_MAIN intent is used instead.
            actionIntent =
                context.packageManager.getLaunchIntentForPackage(context.packageName)
                    ?: Intent(intentName)
        } else {
            actionIntent = Intent(intentName)
        }
        actionIntent.putExtra("ixnorel.click_event_marker", "")
        actionIntent.putExtra("ixnorel.click_event_marker.request_code", requestCode)
        analyticsPayload?.apply {
            actionIntent.putExtra("ixnorel.analytics_payload.push_token_part", pushTokenPart)
            actionIntent.putExtra("ixnorel.analytics_payload.message_id", messageId)
        }
        // Limiting the intent to this package means a custom action or deep link can only resolve
        // to this app's own activities.
        actionIntent.setPackage(context.packageName)
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TOP
        // reuses an existing instance of the target by closing the activities above it.
        actionIntent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP,
        )
        // PendingIntents with equal intents and the same requestCode are shared, and
        // FLAG_UPDATE_CURRENT overwrites their extras. Example: two notifications with requestCode
        // 5 and the same action both deliver the second one's extras.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                requestCode,
                actionIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setSmallIcon(smallIcon)
        if (color != null) {
            notificationBuilder.color = color
        }
        if (image != null) {
            notificationBuilder.setLargeIcon(image)
            // Passing a null bitmap to bigLargeIcon hides the large icon while the notification is
            // expanded, so the image is not shown twice.
            notificationBuilder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(image)
                    .bigLargeIcon(null as Bitmap?),
            )
        }
        notificationBuilder.setAutoCancel(true)
        return notificationBuilder.build()
    }
}
