/*
 * Carries the Unity Ads app id and mediator name that InitializeTask reads. An empty app id makes
 * initialization fail with IncorrectAdunit.
 */
package com.appodeal.ads.adapters.unityads

import com.appodeal.ads.InitializeParams

class UnityAdsInitializeParams(
    val appId: String,
    val mediatorName: String
) : InitializeParams {

    override fun toString(): String =
        "UnityAdsInitializeParams(appId='$appId', mediatorName='$mediatorName')"
}
