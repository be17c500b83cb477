/*
 * Has UnityAdsModule create the DataStore of WebViewConfigurationStore from the Context and the
 * io_dispatcher found in the ServicesRegistry.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.WebviewConfigurationStore.WebViewConfigurationStore
import kotlinx.coroutines.CoroutineDispatcher

class WebViewConfigurationDataStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : () -> DataStore<WebViewConfigurationStore> {
    override fun invoke(): DataStore<WebViewConfigurationStore> {
        // Follows the same pattern as UniversalRequestDataStoreProvider: Context, then the
        // dispatcher named io_dispatcher, are resolved and cast before the module call. A failed
        // cast therefore stops everything before any store is created.
        return module.webViewConfigurationDataStore(
            context = registry.resolveService(
                ServiceKey(name = "", clazz = Context::class)
            ) as Context,
            ioDispatcher = registry.resolveService(
                ServiceKey(name = "io_dispatcher", clazz = CoroutineDispatcher::class)
            ) as CoroutineDispatcher
        )
    }
}
