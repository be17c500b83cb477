// Stand-in for Unity Ads' GetUniversalRequestSharedData (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain

interface GetUniversalRequestSharedData
