/*
 * Sends analytics events through a metrics client, adding base parameters loaded from a
 * repository. The parent BaseAnalyticsSender is built from the feature manager, the timings store
 * and a logger tagged with this class's name. This class supplies only two things: the base
 * parameters and the actual send of one event.
 */
package analytics3

import com.vk.push.common.Logger
import com.vk.push.common.analytics.AnalyticsTimingsStore
import com.vk.push.common.analytics.BaseAnalyticsEvent
import com.vk.push.core.analytics.BaseAnalyticsSender
import com.vk.push.core.feature.FeatureManager
import kotlinx.coroutines.suspendCancellableCoroutine
import app.metrics.MetricsEventSender
import repository.BaseClientAnalyticsRepository
import ru.rustore.sdk.metrics.MetricsEvent
import rx.single.onErrorReturn
import rx.single.subscribe
import app.coroutines.resumeIfActive

internal class ClientAnalyticsSender(
    private val analyticsClient: MetricsEventSender,
    private val baseClientAnalyticsRepository: BaseClientAnalyticsRepository,
    timingsStore: AnalyticsTimingsStore,
    featureManager: FeatureManager,
    logger: Logger
) : BaseAnalyticsSender(
    featureManager = featureManager,
    timingsStore = timingsStore,
    logger = logger.createLogger(TAG)
) {

    /**
     * Asks the repository on every call and returns its map unchanged.
     */
    override suspend fun getBaseParams(): Map<String, String> {
        return baseClientAnalyticsRepository.loadBaseParams()
    }

    /**
     * Turns the Rx-style send into a suspend call. It suspends until the send stream emits, then
     * resumes through resumeIfActive. The event type becomes the metrics event name, and the given
     * params are passed through as its parameters.
     */
    override suspend fun sendImpl(
        event: BaseAnalyticsEvent,
        params: Map<String, String>
    ) = suspendCancellableCoroutine<Unit> { cont ->
        // Errors are mapped to Unit, so the continuation is resumed whether or not sending succeeded
        analyticsClient.sendEvent(MetricsEvent(name = event.eventType, parameters = params))
            .onErrorReturn { }
            .subscribe { cont.resumeIfActive(Unit) }
    }

    companion object {
        private const val TAG = "ClientAnalyticsSender"
    }
}
