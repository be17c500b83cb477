/*
 * Wraps the DataStore named native_configuration.pb in a ByteStringDataSource through
 * UnityAdsModule.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore

class NativeConfigurationDataSourceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        // The name native_configuration.pb must match the key the DataStore is held under in the
        // registry. The class part, DataStore, is shared with the glinfo.pb and iap_transaction.pb
        // lookups, and the generic cast is unchecked.
        return module.nativeConfigurationDataStore(
            nativeConfigurationDataStore = registry.resolveService(
                ServiceKey(name = "native_configuration.pb", clazz = DataStore::class)
            ) as DataStore<ByteStringStore>
        )
    }
}
