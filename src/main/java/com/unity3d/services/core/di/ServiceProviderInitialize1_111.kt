/*
 * Assembles an AndroidFetchSignalsAndSendUseCase from five registry services: the scar_scope
 * coroutine scope, the session repository, the ScarManager, the HandleGetTokenRequest handler and
 * the diagnostic event sender. It returns the result as FetchSignalsAndSendUseCase.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.scar.AndroidFetchSignalsAndSendUseCase
import com.unity3d.ads.core.domain.scar.FetchSignalsAndSendUseCase
import com.unity3d.ads.core.domain.scar.HandleGetTokenRequest
import kotlinx.coroutines.CoroutineScope

internal class ServiceProviderInitialize1_111(private val registry : ServicesRegistry) : () -> FetchSignalsAndSendUseCase {
    override fun invoke(): FetchSignalsAndSendUseCase {
        return AndroidFetchSignalsAndSendUseCase(
            registry.resolveService(ServiceKey("scar_scope", CoroutineScope::class)) ,
            registry.resolveService(ServiceKey("", SessionRepository::class)) ,
            registry.resolveService(ServiceKey("", ScarManager::class)) ,
            registry.resolveService(ServiceKey("", HandleGetTokenRequest::class)) ,
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) ,
        )
    }
}
