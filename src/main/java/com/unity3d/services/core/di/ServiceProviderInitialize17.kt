/*
 * Supplies a DataStore of ByteStringStore by delegating to UnityAdsModule.privacyDataStore with
 * the registry's Context and its "io_dispatcher" dispatcher.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.ByteStringStoreOuterClass
import kotlinx.coroutines.CoroutineDispatcher

internal class ServiceProviderInitialize17(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
): Function0<DataStore<ByteStringStoreOuterClass.ByteStringStore>> {

    /**
     * Unlike most providers here, this one holds the module instance, because the store comes from
     * a module method rather than a constructor. Whether repeated calls share one store depends on
     * that method.
     */
    override fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> = moduleInstance.privacyDataStore(
        registry.resolveService(ServiceKey("", Context::class)) as Context,
        registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
    )
}
