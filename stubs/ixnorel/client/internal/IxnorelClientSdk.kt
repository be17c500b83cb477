// Stands in for the push client SDK's client object (ixnorel.client.internal, not served): only the members its start,
// update and token steps read. Nothing implements it: the app starts push through RuStore's client.
package ixnorel.client.internal

import android.app.Application
import app.push.interactor.DeletePushTokenIfClientModeChangedInteractor
import com.vk.push.common.AppInfo
import com.vk.push.common.ads.PushAdsProvider
import com.vk.push.common.analytics.AnalyticsSender
import com.vk.push.common.analytics.AnalyticsSenderProvider
import com.vk.push.common.component.PushTokenComponent
import com.vk.push.common.component.TopicComponent
import com.vk.push.common.logger.LoggerProvider
import com.vk.push.common.messaging.interceptor.PushInterceptorStoreProvider
import com.vk.push.common.token.OnNewPushTokenListenerStoreProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import push.state.PushStateStore
import tormevio.Dependencies

internal interface IxnorelClientSdk : PushInterceptorStoreProvider, TopicComponent, PushTokenComponent,
    OnNewPushTokenListenerStoreProvider, AnalyticsSenderProvider, LoggerProvider {

    val config: IxnorelConfig
    val application: Application
    val pushTestJob: Job?
    val pushStateStore: PushStateStore
    val deletePushTokenIfClientModeChangedInteractor: DeletePushTokenIfClientModeChangedInteractor
    val negativeClickListener: ProcessRunner
    val installedAppsDependencies: Dependencies
    val listSyncDependencies: ListSyncDependencies
    val configSyncRepository: ConfigSyncRepository
    val appInfoRepository: AppInfoRepository
    val analyticsSender: AnalyticsSender
    val syncModule: SyncModule
    val pushAdsProvider: PushAdsProvider

    fun getToken(): Deferred<String>

    suspend fun sendInitAnalyticsEvent()

    suspend fun collectDeviceIdErrorsUseCase()

    /** Runs the first step in the app's main process and the second in the others. */
    interface ProcessRunner {
        fun execute(application: Application, inMainProcess: () -> Unit, inOtherProcess: suspend () -> Unit)
    }

    class ListSyncDependencies(val scope: CoroutineScope)

    interface ConfigSyncRepository {
        suspend fun sync()
    }

    interface AppInfoRepository {
        suspend fun fetchAppInfo(): AppInfo?

        suspend fun persistAppInfo()
    }

    interface SyncModule {
        val interactor: Interactor

        interface Interactor {
            val repository: Repository
        }

        interface Repository {
            suspend fun execute(isUrgent: Boolean)
        }
    }
}

/** Syncs the list of push hosts; the stand-in syncs nothing. */
internal suspend fun syncList(dependencies: IxnorelClientSdk.ListSyncDependencies) {}
