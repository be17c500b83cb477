// Stands in for the VK push SDK's PushInterceptorStore (not served): the interceptors that see each message first.
package com.vk.push.common.messaging.interceptor

interface PushInterceptorStore {
    fun addPushInterceptor(interceptor: PushInterceptor)
}
