/*
 * Sets up Unity Ads mediation metadata by running ImpressionOrdinalTask with the stored context
 * inside the coroutine context returned by p0_2.b(), suspending until done.
 */
package com.appodeal.ads.adapters.unityads

import android.content.Context
import ct.p0_2
import kotlinx.coroutines.withContext

class ImpressionMetaDataSetupTask(
    private val network: UnityadsNetwork,
    private val context: Context
) {

    suspend fun run() {
        network.unityMetaData
        withContext(p0_2.b()) {
            ImpressionOrdinalTask(context).run()
        }
    }
}
