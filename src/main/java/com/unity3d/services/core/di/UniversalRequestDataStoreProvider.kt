/*
 * Has UnityAdsModule create the DataStore of UniversalRequestStore from the Context and the
 * io_dispatcher in the ServicesRegistry.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.UniversalRequestStoreOuterClass.UniversalRequestStore
import kotlinx.coroutines.CoroutineDispatcher

class UniversalRequestDataStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : () -> DataStore<UniversalRequestStore> {
    override fun invoke(): DataStore<UniversalRequestStore> {
        // Its store type differs from the ByteStringStore providers, yet it takes the same two
        // inputs in the same order. The io_dispatcher name is needed because CoroutineDispatcher
        // is also looked up as default_dispatcher.
        return module.universalRequestDataStore(
            context = registry.resolveService(
                ServiceKey(name = "", clazz = Context::class)
            ) as Context,
            ioDispatcher = registry.resolveService(
                ServiceKey(name = "io_dispatcher", clazz = CoroutineDispatcher::class)
            ) as CoroutineDispatcher
        )
    }
}
