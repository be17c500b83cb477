/*
 * Builds one IxnorelClient on the first read of clientLazy. It shares a single token repository
 * and adds a remote token source, a registration use case with back-off retries, a push-state
 * saver, analytics pieces and the logger. Most collaborators come from other lazy holders and are
 * cast to the types the client expects. Reading the client therefore forces those holders too, and
 * a holder of another type throws ClassCastException at that point.
 */
package push

import core.AnalyticsTimingsConfig
import core.HttpClient
import core.JsonSerializer
import core.RequestExecutor
import network.NetworkInterceptor
import com.vk.push.common.DefaultLogger
import com.vk.push.common.Logger
import com.vk.push.common.analytics.AnalyticsTimingsStore
import com.vk.push.core.retry.RequestRetryComponent
import domain.PushTokenRemoteSource
import domain.RegisterPushTokenUseCase
import domain.SavePushStateUseCase
import push.storage.PushStorage
import usecase.DeletePushTokenIfExistsUseCase
import push.state.PushStateStore
import ixnorel.client.internal.IxnorelClient
import retry.RetryBackOffPolicy

internal object IxnorelClientSdk {
    /**
     * Resolved once when the object initialises; falls back to a DefaultLogger tagged
     * "IxnorelClientSdk" if there is no config or no logger in it.
     */
    val logger: Logger = SdkLoggerProvider.config?.logger ?: DefaultLogger("IxnorelClientSdk")

    /**
     * Kotlin's default lazy is synchronized, so threads that read it at the same time for the
     * first time still get a single client.
     */
    internal val clientLazy = lazy {
        // One repository object goes to both the client and DeletePushTokenIfExistsUseCase, so
        // both work on the same instance.
        val repo = pushTokenRepository()
        IxnorelClient(
            subscribeIPCClientsProvider = ::subscribeComponent,
            tokenRepository = repo,
            deletePushTokenIfExistsUseCase = DeletePushTokenIfExistsUseCase(repo, logger),
            pushTokenRemoteSource = (httpClientLazy.value as HttpClient).run {
                PushTokenRemoteSource(this)
            },
            registerPushTokenUseCase = RegisterPushTokenUseCase(
                httpExecutor = RequestExecutor(NetworkInterceptor(::provideValidationComponent)),
                retryComponent = RetryBackOffPolicy(
                    sdkLogger,
                    RequestRetryComponent.createDefaultBackOffForRequest()
                ),
                jsonSerializer = (jsonSerializerLazy.value as JsonSerializer),
                logger = sdkLogger
            ),
            savePushStateUseCase = SavePushStateUseCase(
                pushStateStoreLazy.value as PushStateStore,
                pushStorageLazy.value as PushStorage,
                LazyComponents.secondaryComponent.value,
                sdkLogger
            ),
            analyticsSender = analyticsSender(),
            analyticsTimingsStore = analyticsTimingsStoreLazy.value as AnalyticsTimingsStore,
            analyticsTimingsConfig = analyticsTimingsConfigLazy.value as AnalyticsTimingsConfig,
            logger = logger
        )
    }
}
