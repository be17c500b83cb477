/*
 * Creates an AndroidManifestIntPropertyReader over the Android Context held in the registry.
 */
package com.unity3d.services.core.di

@Suppress("ktlint")
internal class ServiceProviderInitialize1_45(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.configuration.AndroidManifestIntPropertyReader {
    /**
     * The Context is resolved from the registry on each call, so it must be registered before the
     * first invoke.
     */
    override fun invoke(): com.unity3d.ads.core.configuration.AndroidManifestIntPropertyReader =
        com.unity3d.ads.core.configuration.AndroidManifestIntPropertyReader(
            registry.resolveService(
                ServiceKey("", android.content.Context::class)
            ) as android.content.Context
        )
}
