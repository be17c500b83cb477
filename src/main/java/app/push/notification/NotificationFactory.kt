package app.push.notification

import android.app.Notification
import android.graphics.Bitmap
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.vk.push.common.messaging.ClickActionType
import com.vk.push.common.messaging.NotificationAnalyticsPayload

/**
 * Builds the notification shown for a received push.
 */
interface NotificationFactory {
    fun buildNotification(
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
    ): Notification
}
