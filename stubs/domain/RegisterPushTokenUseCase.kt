// Stands in for the push client SDK's RegisterPushTokenUseCase (domain, not served): registers nothing.
package domain

import com.vk.push.common.Logger
import core.JsonSerializer
import core.RequestExecutor
import retry.RetryBackOffPolicy

class RegisterPushTokenUseCase(
    httpExecutor: RequestExecutor,
    retryComponent: RetryBackOffPolicy,
    jsonSerializer: JsonSerializer,
    logger: Logger
)
