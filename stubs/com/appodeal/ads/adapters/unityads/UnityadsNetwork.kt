// Stand-in for Appodeal's Unity Ads adapter network: holds the Unity metadata the adapter last set.
package com.appodeal.ads.adapters.unityads

import com.unity3d.ads.metadata.MediationMetaData

class UnityadsNetwork {
    var unityMetaData: MediationMetaData? = null
}
