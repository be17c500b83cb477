/*
 * Provides GetTransactionData as AndroidGetTransactionData, whose single dependency is the
 * GetByteStringId from the registry. That same key also feeds GetOperativeEventRequest.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.AndroidGetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionData

internal class ServiceProviderInitialize1138(private val registry: ServicesRegistry): () -> GetTransactionData {
    override fun invoke(): GetTransactionData {
        return AndroidGetTransactionData(
           getByteStringId = registry.resolveService(ServiceKey("", GetByteStringId::class)) as GetByteStringId
        )
    }
}
