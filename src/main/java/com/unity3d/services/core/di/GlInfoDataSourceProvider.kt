/*
 * Wraps the DataStore named glinfo.pb in a ByteStringDataSource through UnityAdsModule.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore

class GlInfoDataSourceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        // DataStore::class carries no type argument, so the name glinfo.pb is what picks this
        // store out. The cast to DataStore<ByteStringStore> checks only the DataStore part at
        // runtime.
        return module.glInfoDataStore(
            dataStore = registry.resolveService(
                ServiceKey(name = "glinfo.pb", clazz = DataStore::class)
            ) as DataStore<ByteStringStore>
        )
    }
}
