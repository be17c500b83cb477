/*
 * Holds the Unity Ads placement id for one ad unit and prints it in toString.
 */
package com.appodeal.ads.adapters.unityads

import com.appodeal.ads.AdUnitParams

class UnityAdsAdUnitParams(
    val placementId: String
) : AdUnitParams {

    override fun toString(): String = "UnityAdsAdUnitParams(placementId='$placementId')"
}
