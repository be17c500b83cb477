/*
 * Has UnityAdsModule create the iap transaction DataStore from the Context and the io_dispatcher
 * taken from the ServicesRegistry.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import kotlinx.coroutines.CoroutineDispatcher

class IapTransactionDataStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : () -> DataStore<ByteStringStore> {
    override fun invoke(): DataStore<ByteStringStore> {
        // Unlike GlInfoDataStoreProvider, no DataMigration is resolved or passed, so the module
        // receives just the context and the dispatcher. Context is resolved first, and a failed
        // cast on either one stops creation.
        return module.iapTransactionDataStore(
            context = registry.resolveService(
                ServiceKey(name = "", clazz = Context::class)
            ) as Context,
            ioDispatcher = registry.resolveService(
                ServiceKey(name = "io_dispatcher", clazz = CoroutineDispatcher::class)
            ) as CoroutineDispatcher
        )
    }
}
