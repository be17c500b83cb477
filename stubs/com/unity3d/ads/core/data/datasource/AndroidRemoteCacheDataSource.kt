// Stand-in for Unity Ads' AndroidRemoteCacheDataSource (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.data.datasource

import com.unity3d.ads.core.domain.CreateFile
import com.unity3d.ads.core.domain.GetFileExtensionFromUrl
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineDispatcher

class AndroidRemoteCacheDataSource(
    coroutineDispatcher: CoroutineDispatcher,
    createFile: CreateFile,
    getFileExtensionFromUrl: GetFileExtensionFromUrl,
    httpClient: HttpClient,
) : CacheDataSource
