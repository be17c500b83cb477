/*
 * Checks each push message's sender, and when it is the ads topic it unsubscribes from that topic
 * and returns true; any other message returns false without side effects.
 */
package push.ads

import com.vk.push.common.component.TopicComponent
import com.vk.push.common.messaging.RemoteMessage
import com.vk.push.common.messaging.interceptor.PushInterceptor

class AdsMessageInterceptor(
    private val topicComponent: TopicComponent
) : PushInterceptor {
    override fun onIntercept(remoteMessage: RemoteMessage): Boolean {
        val clientNotify = remoteMessage.from == VK_STORE_ADS_TOPIC
        if (clientNotify) {
            topicComponent.unsubscribeFromTopic(VK_STORE_ADS_TOPIC)
        }
        return clientNotify
    }

    private companion object {
        const val VK_STORE_ADS_TOPIC = "ru.vk.store_ads"
    }
}
