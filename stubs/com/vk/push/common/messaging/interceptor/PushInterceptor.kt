// Stands in for the VK push SDK's PushInterceptor (not served): sees each received push first.
package com.vk.push.common.messaging.interceptor

import com.vk.push.common.messaging.RemoteMessage

interface PushInterceptor {
    /** True when the message was handled here and is not shown. */
    fun onIntercept(remoteMessage: RemoteMessage): Boolean
}
