/*
 * Wraps the DataStore named iap_transaction.pb in a ByteStringDataSource through UnityAdsModule.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore

class IapTransactionDataSourceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        // Only the key name separates this store from the other stores looked up with the same
        // DataStore class, such as glinfo.pb and native_configuration.pb. The generic cast is not
        // checked at runtime.
        return module.iapTransactionDataStore(
            dataStore = registry.resolveService(
                ServiceKey(name = "iap_transaction.pb", clazz = DataStore::class)
            ) as DataStore<ByteStringStore>
        )
    }
}
