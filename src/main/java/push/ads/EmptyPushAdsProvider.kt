/*
 * Implements the ads provider by registering the ads-topic interceptor on the bound target, while
 * enabling or disabling ads is rejected outright.
 */
package push.ads

import com.vk.push.common.ads.PushAdsProvider
import com.vk.push.common.analytics.AnalyticsSenderProvider
import com.vk.push.common.component.PushTokenComponent
import com.vk.push.common.component.TopicComponent
import com.vk.push.common.logger.LoggerProvider
import com.vk.push.common.messaging.interceptor.PushInterceptorStoreProvider
import com.vk.push.common.token.OnNewPushTokenListenerStoreProvider
import ru.rustore.sdk.core.tasks.Task

/**
 * Ads provider without ads support: it only intercepts and drops messages from the ads topic.
 */
class EmptyPushAdsProvider(
    private val interceptorFactory: DialogClickListener
) : PushAdsProvider {
    /**
     * The target must combine all six capabilities, but only its interceptor store and its topic
     * component role are used here.
     */
    override fun <T> bind(
        target: T
    ) where T : PushInterceptorStoreProvider,
            T : TopicComponent,
            T : PushTokenComponent,
            T : OnNewPushTokenListenerStoreProvider,
            T : AnalyticsSenderProvider, T
    : LoggerProvider {
        val adsMessageInterceptor = with(interceptorFactory) {
            AdsMessageInterceptor(target)
        }
        // Each call to bind builds and registers a fresh interceptor instance.
        target.providePushInterceptorStore().addPushInterceptor(adsMessageInterceptor)
    }

    override fun setEnabled(enabled: Boolean): Task<Unit> {
        // error throws IllegalStateException, so callers never receive a Task from this method.
        error("Don't call setEnabled on EmptyPushAdsProviderImpl")
    }
}
