// Stand-in for Appodeal's task that writes the user's consent into Unity Ads' metadata (Appodeal's core and Unity
// Ads aren't served): there is no Unity Ads to hand it to, so it writes nothing.
package com.appodeal.ads.adapters.unityads

import android.content.Context
import com.appodeal.ads.RestrictedData

class UnityAdsMetaDataSetupTask(
    private val restrictedData: RestrictedData,
    private val context: Context,
    private val mediatorName: String,
) {
    fun run() {
    }
}
