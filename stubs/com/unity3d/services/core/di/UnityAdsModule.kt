// Stand-in for Unity Ads' UnityAdsModule (unity-ads isn't served): only the factory methods the service-locator
// providers of com.unity3d.services.core.di call. Unity Ads' core isn't in the tree, so each one fails and no ad
// is filled.
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import com.unity3d.ads.datastore.UniversalRequestStoreOuterClass.UniversalRequestStore
import com.unity3d.ads.datastore.WebviewConfigurationStore.WebViewConfigurationStore
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class UnityAdsModule {
    fun asyncTokenStorage(tokenStorage: TokenStorage, sdkMetricsSender: SDKMetricsSender): AsyncTokenStorage = absent()

    fun getTokenCoroutineScope(dispatchers: ISDKDispatchers, sdkScope: CoroutineScope, job: Job): CoroutineScope = absent()

    fun glInfoDataStore(dataStore: DataStore<ByteStringStore>): ByteStringDataSource = absent()

    fun glInfoDataStore(
        context: Context,
        ioDispatcher: CoroutineDispatcher,
        migration: DataMigration<ByteStringStore>,
    ): DataStore<ByteStringStore> = absent()

    fun iapTransactionDataStore(dataStore: DataStore<ByteStringStore>): ByteStringDataSource = absent()

    fun iapTransactionDataStore(context: Context, ioDispatcher: CoroutineDispatcher): DataStore<ByteStringStore> = absent()

    fun measurementService(context: Context, dispatchers: ISDKDispatchers): MeasurementsService = absent()

    fun nativeConfigurationDataStore(nativeConfigurationDataStore: DataStore<ByteStringStore>): ByteStringDataSource = absent()

    fun omidCoroutineScope(sdkDispatchers: ISDKDispatchers, sdkScope: CoroutineScope, publicApiJob: Job): CoroutineScope = absent()

    fun privacyDataStore(privacyDataStore: DataStore<ByteStringStore>): ByteStringDataSource = absent()

    fun privacyDataStore(context: Context, dispatcher: CoroutineDispatcher): DataStore<ByteStringStore> = absent()

    fun publicApiJob(diagnosticEventRepository: DiagnosticEventRepository): Job = absent()

    fun showCoroutineScope(dispatchers: ISDKDispatchers, sdkScope: CoroutineScope, job: Job): CoroutineScope = absent()

    fun topicsService(context: Context, dispatchers: ISDKDispatchers): TopicsService = absent()

    fun transactionCoroutineScope(dispatchers: ISDKDispatchers, sdkScope: CoroutineScope, job: Job): CoroutineScope = absent()

    fun universalRequestDataStore(context: Context, ioDispatcher: CoroutineDispatcher): DataStore<UniversalRequestStore> = absent()

    fun volumeChangeMonitor(volumeChange: VolumeChange): VolumeChangeMonitor = absent()

    fun webViewConfigurationDataStore(context: Context, ioDispatcher: CoroutineDispatcher): DataStore<WebViewConfigurationStore> = absent()

    private fun absent(): Nothing = throw IllegalStateException("Unity Ads' core isn't in the tree")
}
