// Stand-in for the VK push SDK's ads provider type (com.vk.push.common.ads, the SDK isn't served): binds itself to
// the push client it serves; the tree's provider serves no ads.
package com.vk.push.common.ads

import com.vk.push.common.analytics.AnalyticsSenderProvider
import com.vk.push.common.component.PushTokenComponent
import com.vk.push.common.component.TopicComponent
import com.vk.push.common.logger.LoggerProvider
import com.vk.push.common.messaging.interceptor.PushInterceptorStoreProvider
import com.vk.push.common.token.OnNewPushTokenListenerStoreProvider
import ru.rustore.sdk.core.tasks.Task

interface PushAdsProvider {
    fun <T> bind(target: T) where T : PushInterceptorStoreProvider,
                                  T : TopicComponent,
                                  T : PushTokenComponent,
                                  T : OnNewPushTokenListenerStoreProvider,
                                  T : AnalyticsSenderProvider,
                                  T : LoggerProvider

    fun setEnabled(enabled: Boolean): Task<Unit>
}
