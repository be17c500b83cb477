// Stands in for the VK push SDK's RemoteMessage (not served): one received push message.
package com.vk.push.common.messaging

data class RemoteMessage(
    val messageId: String?,
    val from: String?,
    val data: Map<String, String> = emptyMap(),
)
