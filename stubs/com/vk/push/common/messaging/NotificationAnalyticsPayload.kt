// Stands in for the VK push SDK's NotificationAnalyticsPayload (not served): what a push
// notification carries for its click event.
package com.vk.push.common.messaging

data class NotificationAnalyticsPayload(
    val pushTokenPart: String,
    val messageId: String,
) {
    companion object {
        /** Null when either part is blank. */
        fun createSafe(pushTokenPart: String, messageId: String): NotificationAnalyticsPayload? =
            if (pushTokenPart.isBlank() || messageId.isBlank()) null
            else NotificationAnalyticsPayload(pushTokenPart, messageId)
    }
}
