// Stands in for the VK push SDK's TopicComponent (not served): push topic subscriptions.
package com.vk.push.common.component

interface TopicComponent {
    fun unsubscribeFromTopic(topic: String)
}
