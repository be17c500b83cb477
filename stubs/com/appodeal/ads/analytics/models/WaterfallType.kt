// Stand-in for Appodeal's waterfall kinds: precache, main, or the n-th post-bid round, with the code analytics sends.
package com.appodeal.ads.analytics.models

sealed class WaterfallType(val code: String) {
    object Precache : WaterfallType("precache")
    object Main : WaterfallType("main")
    data class PostBid(val number: Int) : WaterfallType("postbid")
}
