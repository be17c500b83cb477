// Stand-in for Appodeal's interstitial request parameters handed to an adapter.
package com.appodeal.ads.unified

interface UnifiedInterstitialParams
