/*
 * Creates CleanUpWhenOpportunityExpires with a coroutine dispatcher taken from the
 * ServicesRegistry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CleanUpWhenOpportunityExpires
import kotlinx.coroutines.CoroutineDispatcher

class CleanUpWhenOpportunityExpiresProvider(
    private val registry: ServicesRegistry,
) : () -> CleanUpWhenOpportunityExpires {
    override fun invoke(): CleanUpWhenOpportunityExpires {
        // The dispatcher is picked by the name default_dispatcher, because the class
        // CoroutineDispatcher alone does not single it out. These providers also look up
        // io_dispatcher under the same class.
        return CleanUpWhenOpportunityExpires(
            defaultDispatcher = registry.resolveService(
                ServiceKey(name = "default_dispatcher", clazz = CoroutineDispatcher::class)
            ) as CoroutineDispatcher
        )
    }
}
