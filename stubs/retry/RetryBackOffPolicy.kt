// Stands in for the push client SDK's retry policy (retry, not served).
package retry

import com.vk.push.common.Logger
import com.vk.push.core.retry.RequestRetryComponent

class RetryBackOffPolicy(logger: Logger, backOff: RequestRetryComponent.BackOff)
