// Stand-in for Appodeal's waterfall kinds: precache, main, or the n-th post-bid round.
package com.appodeal.ads.analytics.models

sealed class WaterfallType {
    object Precache : WaterfallType()
    object Main : WaterfallType()
    data class PostBid(val number: Int) : WaterfallType()
}
