// Stand-in for Appodeal's mediation parameters handed to an adapter (Appodeal's core isn't served).
package com.appodeal.ads

interface AdNetworkMediationParams {
    val restrictedData: RestrictedData
    val isTestMode: Boolean
}
