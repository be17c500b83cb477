// Stand-in for Unity Ads' FetchGLInfoDataMigration (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it never migrates.
package com.unity3d.ads.core.data.datasource

import androidx.datastore.core.DataMigration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore

class FetchGLInfoDataMigration(getOpenGLRendererInfo: GetOpenGLRendererInfo) : DataMigration<ByteStringStore> {
    override suspend fun shouldMigrate(currentData: ByteStringStore): Boolean = false

    override suspend fun migrate(currentData: ByteStringStore): ByteStringStore = currentData

    override suspend fun cleanUp() {
    }
}
