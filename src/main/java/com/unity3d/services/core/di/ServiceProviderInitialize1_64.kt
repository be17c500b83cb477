/*
 * Builds a WebviewConfigurationDataSource over the DataStore registered under webview_config.pb.
 */
package com.unity3d.services.core.di

@Suppress("ktlint", "UNCHECKED_CAST")
internal class ServiceProviderInitialize1_64(
    private val registry: ServicesRegistry
) : () -> com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource {
    /**
     * As with the universal request store, the cast checks only the raw DataStore type because of
     * erasure. The WebViewConfigurationStore type argument is not verified here, which is why
     * UNCHECKED_CAST is suppressed.
     */
    override fun invoke(): com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource =
        com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource(
            registry.resolveService(
                ServiceKey("webview_config.pb", androidx.datastore.core.DataStore::class)
            ) as androidx.datastore.core.DataStore<com.unity3d.ads.datastore.WebviewConfigurationStore.WebViewConfigurationStore>
        )
}
