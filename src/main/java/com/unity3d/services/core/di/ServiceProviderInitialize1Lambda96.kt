/*
 * Creates a MediationInitBlobMetadataReader over the JsonStorage entry whose key carries the name
 * MEMORY.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.MediationInitBlobMetadataReader
import com.unity3d.services.core.misc.JsonStorage

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitialize1Lambda96(
    private val registry: ServicesRegistry
) : Function0<MediationInitBlobMetadataReader> {
    /**
     * The reader's storage is selected by the name MEMORY together with the JsonStorage class, not
     * by class alone.
     */
    override fun invoke(): MediationInitBlobMetadataReader = MediationInitBlobMetadataReader(
        storage = registry.resolveService(
            serviceKey = ServiceKey(
                name = "MEMORY",
                clazz = JsonStorage::class
            )
        )
    )
}
