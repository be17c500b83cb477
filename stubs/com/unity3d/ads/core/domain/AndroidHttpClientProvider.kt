// Stand-in for Unity Ads' AndroidHttpClientProvider (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain

import android.content.Context
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.configuration.MediationTraitsMetadataReader
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.network.core.CronetEngineBuilderFactory
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.network.domain.CleanupDirectory

class AndroidHttpClientProvider(
    configFileFromLocalStorage: ConfigFileFromLocalStorage,
    alternativeFlowReader: AlternativeFlowReader,
    dispatchers: ISDKDispatchers,
    sendDiagnosticEvent: SendDiagnosticEvent,
    context: Context,
    cronetEngineBuilderFactory: CronetEngineBuilderFactory,
    sessionRepository: SessionRepository,
    cleanupDirectory: CleanupDirectory,
    mediationTraitsMetadataReader: MediationTraitsMetadataReader,
) : HttpClientProvider {
    override suspend fun invoke(isOMIDRequest: Boolean): HttpClient =
        throw IllegalStateException("Unity Ads' HTTP client isn't in the tree")
}
