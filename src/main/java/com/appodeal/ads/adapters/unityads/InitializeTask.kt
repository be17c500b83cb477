/*
 * Initializes the Unity Ads SDK. It rejects an empty app id and writes restricted-data metadata.
 * If the network is already initialized, it reports success at once. Otherwise it records the
 * missed-impression ordinal, subscribes to impression events and starts SDK initialization.
 */
package com.appodeal.ads.adapters.unityads

import com.appodeal.ads.AdNetworkInitializationListener
import com.appodeal.ads.AdNetworkMediationParams
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.networking.LoadingError
import com.unity3d.ads.UnityAds
import ct.p0_2
import kotlinx.coroutines.withContext

class InitializeTask(
    private val initParams: UnityAdsInitializeParams,
    private val listener: AdNetworkInitializationListener,
    private val contextProvider: ContextProvider,
    private val network: UnityadsNetwork,
    private val mediationParams: AdNetworkMediationParams
) {

    suspend fun run() {
        val appId = initParams.appId

        // An empty app id fails with IncorrectAdunit before any metadata is written or the SDK is
        // touched.
        if (appId.isEmpty()) {
            listener.onInitializationFailed(LoadingError.IncorrectAdunit)
            return
        }

        val context = contextProvider.applicationContext
        val mediatorName = initParams.mediatorName
        network.unityMetaData
        val restrictedData = mediationParams.restrictedData

        // This metadata is written on every run that passes the app id check, including runs where
        // the SDK is already initialized.
        withContext(p0_2.b()) {
            UnityAdsMetaDataSetupTask(
                restrictedData,
                context,
                mediatorName
            ).run()
        }

        if (network.isInitialized) {
            listener.onInitializationFinished()
            return
        } else {
            network.unityMetaData
            // set the missed impression ordinal before the SDK initialization
            withContext(p0_2.b()) {
                MissedImpressionOrdinalTask(context).run()
            }

            network.subscribeOnImpressionEvents(context)

            // Completion is reported later through the UnityadsNetworkInitializeListener that
            // wraps listener, not by run itself.
            UnityAds.initialize(
                contextProvider.applicationContext, appId,
                mediationParams.isTestMode, UnityadsNetworkInitializeListener(listener)
            )
        }
    }
}
