// Stands in for the push client SDK's SavePushStateUseCase (domain, not served): keeps nothing.
package domain

import app.push.config.PrimaryPushConfig
import com.vk.push.common.Logger
import push.state.PushStateStore
import push.storage.PushStorage

class SavePushStateUseCase(
    pushStateStore: PushStateStore,
    pushStorage: PushStorage,
    config: PrimaryPushConfig,
    logger: Logger
)
