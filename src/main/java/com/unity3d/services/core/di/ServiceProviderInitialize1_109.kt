/*
 * Creates a ScarTimeHackFixer around the registry's SendDiagnosticEvent service, building a new
 * instance of the concrete type on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.scar.ScarTimeHackFixer

internal class ServiceProviderInitialize1_109(private val registry : ServicesRegistry) : () -> ScarTimeHackFixer {
    override fun invoke(): ScarTimeHackFixer {
        return ScarTimeHackFixer(
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) ,
        )
    }
}
