// Stand-in for Appodeal's in-app purchase figures of the user (Appodeal's core isn't served).
package com.appodeal.ads.segments

class InAppStats {
    var inAppAmount: Float = 0f
    var hasInAppPurchases: Boolean = false

    companion object {
        var instance: InAppStats? = null
    }
}
