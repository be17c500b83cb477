/*
 * Assembles a LegacyShowUseCase from seven collaborators, each fetched from the ServicesRegistry
 * by a ServiceKey that pairs a qualifier string with the wanted class. The provider keeps no state
 * besides the registry, so every invoke repeats all seven lookups and constructs a fresh use case.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi

internal class ServiceProviderInitialize1132(private val registry: ServicesRegistry): () -> LegacyShowUseCase {
    override fun invoke(): LegacyShowUseCase {
        // Kotlin evaluates named arguments in the order written, so lookups run from show down to
        // safeCallbackInvoke. A lookup that throws, or a cast that fails with ClassCastException,
        // stops the later lookups and no use case is returned.
        return LegacyShowUseCase(
           show = registry.resolveService(ServiceKey("", Show::class)) as Show,
           adRepository = registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository,
           sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
           getOperativeEventApi = registry.resolveService(ServiceKey("", GetOperativeEventApi::class)) as GetOperativeEventApi,
           getInitializationState = registry.resolveService(ServiceKey("", GetInitializationState::class)) as GetInitializationState,
           sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
           safeCallbackInvoke = registry.resolveService(ServiceKey("", SafeCallbackInvoke::class)) as SafeCallbackInvoke
        )
    }
}
