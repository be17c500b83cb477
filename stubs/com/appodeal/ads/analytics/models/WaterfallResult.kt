// Stand-in for Appodeal's outcome of a waterfall or of one of its rounds (Appodeal's core isn't served).
package com.appodeal.ads.analytics.models

sealed class WaterfallResult {
    class Loaded(val ecpm: Double) : WaterfallResult()
    object NoFill : WaterfallResult()
}
