/*
 * Supplies the ByteStringDataSource as an AndroidLegacyConfigStoreDataSource, built on each call
 * around the StorageManager registered under an empty name. Callers asking for the interface
 * receive this concrete class.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidLegacyConfigStoreDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.manager.StorageManager

internal class ServiceProviderInitialize16(
    private val registry: ServicesRegistry
): Function0<ByteStringDataSource> {

    override fun invoke(): ByteStringDataSource = AndroidLegacyConfigStoreDataSource(
        registry.resolveService(ServiceKey("", StorageManager::class)) as StorageManager
    )
}
