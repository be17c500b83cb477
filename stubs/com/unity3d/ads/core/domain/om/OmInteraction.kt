// Stand-in for Unity Ads' OmInteraction (unity-ads isn't served): only what the
// service-locator providers of com.unity3d.services.core.di call; it does nothing and fills no ad.
package com.unity3d.ads.core.domain.om

interface OmInteraction
