// Stands in for the push client SDK's own components (package push; the SDK core isn't served): the logger, the lazies
// and providers its client object is built from. They hold plain stand-ins that keep and send nothing.
package push

import com.vk.push.common.DefaultLogger
import com.vk.push.common.Logger
import com.vk.push.common.analytics.AnalyticsSender
import com.vk.push.common.analytics.AnalyticsTimingsStore
import com.vk.push.common.analytics.BaseAnalyticsEvent
import core.AnalyticsTimingsConfig
import core.HttpClient
import core.JsonSerializer
import push.state.PushStateStore
import push.storage.PushStorage
import push.token.PushTokenRepository
import push.token.TestPushTokenRepositoryImpl

val sdkLogger: Logger = DefaultLogger("IxnorelClientSdk")

val httpClientLazy: Lazy<Any> = lazy { HttpClient() }
val jsonSerializerLazy: Lazy<Any> = lazy { JsonSerializer() }
val pushStateStoreLazy: Lazy<Any> = lazy { PushStateStore() }
val pushStorageLazy: Lazy<Any> = lazy { PushStorage() }
val analyticsTimingsStoreLazy: Lazy<Any> = lazy { AnalyticsTimingsStore() }
val analyticsTimingsConfigLazy: Lazy<Any> = lazy { AnalyticsTimingsConfig() }

/** The SDK's token repository that asks no server. */
fun pushTokenRepository(): PushTokenRepository = TestPushTokenRepositoryImpl(pushStorageLazy.value as PushStorage)

/** Sends nothing. */
fun analyticsSender(): AnalyticsSender = object : AnalyticsSender {
    override suspend fun send(event: BaseAnalyticsEvent) {}
}

fun requestHolder(): RequestHolder = RequestHolder()
