// Stands in for the VK push SDK's PushInterceptorStoreProvider (not served): a push client's store of message interceptors.
package com.vk.push.common.messaging.interceptor

interface PushInterceptorStoreProvider {
    fun providePushInterceptorStore(): PushInterceptorStore
}
