/*
 * Builds a notification analytics payload from two bundle strings, returning null when the bundle
 * is null or either string is missing.
 */
package app.push.analytics2

import android.os.Bundle
import com.vk.push.common.messaging.NotificationAnalyticsPayload

class GetAnalyticsPayload(private val bundle: Bundle?) {
    fun get(): NotificationAnalyticsPayload? {
        val pushTokenPart =
            bundle?.getString("ixnorel.analytics_payload.push_token_part")
        val messageId = bundle?.getString("ixnorel.analytics_payload.message_id")
        if (pushTokenPart != null && messageId != null) {
            return NotificationAnalyticsPayload.createSafe(pushTokenPart, messageId)
        }
        return null
    }
}
