/*
 * Creates an AndroidGetAdRequestPolicy from the registry's SessionRepository and returns it as
 * GetRequestPolicy; each invoke constructs a new policy object.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetAdRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class ServiceProviderInitialize1_101(private val registry : ServicesRegistry) : () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        return AndroidGetAdRequestPolicy(
            registry.resolveService(ServiceKey("", SessionRepository::class))
        )
    }
}
