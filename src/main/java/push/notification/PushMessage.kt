/*
 * Carries one push message: its ids, priority, ttl, sender, data map, raw bytes and an optional
 * Notification; all properties are private.
 */
package push.notification

class PushMessage(
    private val messageId: String?,
    private val priority: Int,
    private val ttl: Int,
    private val from: String,
    private val collapseKey: String?,
    private val data: Map<String, String>,
    private val rawData: ByteArray?,
    private val notification: Notification?
)
