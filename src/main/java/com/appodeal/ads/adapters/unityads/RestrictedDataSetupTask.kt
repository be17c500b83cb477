/*
 * Reapplies restricted-data metadata for one ad unit. It takes the application context from
 * contextProvider, the mediator name from adUnit and the restricted data from mediationParams,
 * then runs UnityAdsMetaDataSetupTask on the context from p0_2.b() and suspends until it
 * completes.
 */
package com.appodeal.ads.adapters.unityads

import com.appodeal.ads.AdNetworkMediationParams
import com.appodeal.ads.AdUnit
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import ct.p0_2
import kotlinx.coroutines.withContext

class RestrictedDataSetupTask(
    private val contextProvider: ContextProvider,
    private val adUnit: AdUnit,
    private val network: UnityadsNetwork,
    private val mediationParams: AdNetworkMediationParams
) {

    suspend fun run() {
        val context = contextProvider.applicationContext
        val mediatorName = adUnit.mediatorName
        network.unityMetaData
        val restrictedData = mediationParams.restrictedData
        withContext(p0_2.b()) {
            UnityAdsMetaDataSetupTask(
                restrictedData,
                context,
                mediatorName
            ).run()
        }
    }
}
