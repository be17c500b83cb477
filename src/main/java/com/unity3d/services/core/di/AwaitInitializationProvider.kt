/*
 * Supplies AwaitInitialization as a CommonAwaitInitialization backed by the session repository.
 * Callers see only the interface type, so the implementation can be swapped here alone.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonAwaitInitialization

internal class AwaitInitializationProvider(private val registry: ServicesRegistry) :
    Function0<AwaitInitialization> {
    override fun invoke(): AwaitInitialization {
        return CommonAwaitInitialization(
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
        )
    }
}
