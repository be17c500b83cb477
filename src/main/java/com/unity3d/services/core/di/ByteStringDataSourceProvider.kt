/*
 * Produces the privacy ByteStringDataSource by passing the DataStore registered under privacy.pb
 * to the module's privacyDataStore factory method.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource

internal class ByteStringDataSourceProvider(private val moduleInstance: UnityAdsModule, private val registry: ServicesRegistry) : Function0<ByteStringDataSource> {
    override fun invoke(): ByteStringDataSource {
        // DataStore::class carries no type argument, so only the name tells this store apart from
        // other DataStore entries.
        return moduleInstance.privacyDataStore(
            privacyDataStore = registry.resolveService(ServiceKey("privacy.pb", DataStore::class)),
        )
    }
}
