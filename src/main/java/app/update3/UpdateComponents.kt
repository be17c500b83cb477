/*
 * Lazily wires the update manager and its dependencies, sharing one instance per process through
 * the factory. Each dependency is created on first use and cached by its Lazy holder, so the
 * manager, mapper, client and API objects exist only once they are needed.
 */
package app.update3

import android.content.Context
import app.metrics.MetricsEventSender
import platform.AndroidSdkApi

internal class UpdateComponents(
    private val context: Context,
    private val params: Map<String, Any>?,
) {
    private val launcherLazy: Lazy<ScopeLauncher> = lazy { ScopeLauncher() }
    /**
     * It can name holders declared below it because the lambda runs only on first access, after
     * every property has been initialised.
     */
    private val updateManagerLazy: Lazy<AppUpdateManager> = lazy {
        AppUpdateManager(
            resultMapper = mapperLazy.value,
            api = apiLazy.value,
            scopeLauncher = clientLazy.value,
            androidSdkApi = AndroidSdkApi,
            context = context
        )
    }
    private val mapperLazy: Lazy<ResultMapper> = lazy {
        ResultMapper(
            mapper = mapperFactoryLazy.value,
            metricsClient = metricsLazy.value
        )
    }
    /**
     * The dialog listener is created from the same context passed to the components.
     */
    private val clientLazy: Lazy<PositiveClickListener> = lazy {
        PositiveClickListener(
            clientFactory = DialogClickListener(context)
        )
    }
    private val mapperFactoryLazy: Lazy<InfoMapper> = lazy { InfoMapper() }
    private val metricsLazy: Lazy<MetricsEventSender> = lazy {
        MetricsEventSender.createSender(context)
    }
    private val apiLazy: Lazy<MusicSetViewHolder> = lazy {
        MusicSetViewHolder(
            extractLabel = CallEvent(),
            configProvider = ConfigProvider(params),
            actionType = ActionType()
        )
    }

    val updateManager: AppUpdateManager
        get() = updateManagerLazy.value

    val launcher: ScopeLauncher
        get() = launcherLazy.value

    companion object Factory {
        @Volatile
        private var instance: UpdateComponents? = null

        fun getInstance(
            applicationContext: Context,
            params: Map<String, Any>?
        ): UpdateComponents {
            // Locked so only one instance is created; the first call's context and params stay in
            // use. If the first call passes params A and a later one passes B, the later call
            // still gets the instance built with A.
            return synchronized(this) {
                instance ?: UpdateComponents(
                    applicationContext,
                    params
                ).also { instance = it }
            }
        }
    }
}
