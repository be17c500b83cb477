// Stand-in for Unity Ads' ServicesRegistry (unity-ads isn't served): nothing is registered, since Unity Ads' core
// isn't in the tree, so every look-up fails and no ad is filled.
package com.unity3d.services.core.di

class ServicesRegistry {
    fun <T> resolveService(serviceKey: ServiceKey): T =
        throw IllegalStateException("No service registered for $serviceKey")
}
