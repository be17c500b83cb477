// Stands in for the push client SDK's client (ixnorel.client.internal, not served): built from the SDK's parts, it
// registers nothing and sends nothing.
package ixnorel.client.internal

import app.ipc.SubscribeIPCClientsDto
import com.vk.push.common.Logger
import com.vk.push.common.analytics.AnalyticsSender
import com.vk.push.common.analytics.AnalyticsTimingsStore
import core.AnalyticsTimingsConfig
import domain.PushTokenRemoteSource
import domain.RegisterPushTokenUseCase
import domain.SavePushStateUseCase
import push.token.PushTokenRepository
import usecase.DeletePushTokenIfExistsUseCase

class IxnorelClient(
    subscribeIPCClientsProvider: suspend () -> SubscribeIPCClientsDto,
    tokenRepository: PushTokenRepository,
    deletePushTokenIfExistsUseCase: DeletePushTokenIfExistsUseCase,
    pushTokenRemoteSource: PushTokenRemoteSource,
    registerPushTokenUseCase: RegisterPushTokenUseCase,
    savePushStateUseCase: SavePushStateUseCase,
    analyticsSender: AnalyticsSender,
    analyticsTimingsStore: AnalyticsTimingsStore,
    analyticsTimingsConfig: AnalyticsTimingsConfig,
    logger: Logger
)
