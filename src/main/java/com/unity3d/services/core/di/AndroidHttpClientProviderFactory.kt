/*
 * Builds an AndroidHttpClientProvider by pulling each of its nine collaborators out of the
 * ServicesRegistry, so the registry decides which instances are shared. The class is itself a
 * zero-argument function returning HttpClientProvider. It can therefore be handed to code that
 * expects such a factory, and the registry is only read when that code calls it.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.configuration.MediationTraitsMetadataReader
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidHttpClientProvider
import com.unity3d.ads.core.domain.HttpClientProvider
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.network.core.CronetEngineBuilderFactory
import com.unity3d.services.core.network.domain.CleanupDirectory

/**
 * Holds only the registry and caches nothing, so each invoke call constructs a fresh
 * AndroidHttpClientProvider.
 */
class AndroidHttpClientProviderFactory(
    private val registry: ServicesRegistry,
) : () -> HttpClientProvider {
    override fun invoke(): HttpClientProvider {
        // Kotlin evaluates the arguments in the order written, so the registry is asked for
        // ConfigFileFromLocalStorage first and MediationTraitsMetadataReader last. Each lookup
        // uses a ServiceKey that pairs a name with a class. If the registry hands back null or an
        // object of another type, that `as` cast throws, the later lookups never run and no
        // provider is built.
        return AndroidHttpClientProvider(
            configFileFromLocalStorage = registry.resolveService(
                ServiceKey(name = "", clazz = ConfigFileFromLocalStorage::class)
            ) as ConfigFileFromLocalStorage,
            alternativeFlowReader = registry.resolveService(
                ServiceKey(name = "", clazz = AlternativeFlowReader::class)
            ) as AlternativeFlowReader,
            dispatchers = registry.resolveService(
                ServiceKey(name = "", clazz = ISDKDispatchers::class)
            ) as ISDKDispatchers,
            sendDiagnosticEvent = registry.resolveService(
                ServiceKey(name = "", clazz = SendDiagnosticEvent::class)
            ) as SendDiagnosticEvent,
            context = registry.resolveService(
                ServiceKey(name = "", clazz = Context::class)
            ) as Context,
            cronetEngineBuilderFactory = registry.resolveService(
                ServiceKey(name = "", clazz = CronetEngineBuilderFactory::class)
            ) as CronetEngineBuilderFactory,
            sessionRepository = registry.resolveService(
                ServiceKey(name = "", clazz = SessionRepository::class)
            ) as SessionRepository,
            cleanupDirectory = registry.resolveService(
                ServiceKey(name = "", clazz = CleanupDirectory::class)
            ) as CleanupDirectory,
            mediationTraitsMetadataReader = registry.resolveService(
                ServiceKey(name = "", clazz = MediationTraitsMetadataReader::class)
            ) as MediationTraitsMetadataReader
        )
    }
}
