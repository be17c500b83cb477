/*
 * Asks UnityAdsModule to create the glinfo ByteStringStore DataStore from the Context, the
 * io_dispatcher and a DataMigration, all resolved from the ServicesRegistry. The lookups run in
 * that order, and a failed cast on any of them stops creation.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import kotlinx.coroutines.CoroutineDispatcher

class GlInfoDataStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : () -> DataStore<ByteStringStore> {
    override fun invoke(): DataStore<ByteStringStore> {
        // The migration is found under the name glinfo with class DataMigration. Its cast to
        // DataMigration<ByteStringStore> does not check the type argument at runtime, so a
        // migration for another store type would only fail when the module uses it.
        return module.glInfoDataStore(
            context = registry.resolveService(
                ServiceKey(name = "", clazz = Context::class)
            ) as Context,
            ioDispatcher = registry.resolveService(
                ServiceKey(name = "io_dispatcher", clazz = CoroutineDispatcher::class)
            ) as CoroutineDispatcher,
            migration = registry.resolveService(
                ServiceKey(name = "glinfo", clazz = DataMigration::class)
            ) as DataMigration<ByteStringStore>
        )
    }
}
