/*
 * Maps each ad type to the upper-case name used in event parameters; Rewarded becomes
 * REWARDED_VIDEO.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.modules.common.internal.adtype.AdType

internal fun AdType.toAdTypeName(): String {
    return when (this) {
        AdType.Banner -> "BANNER"
        AdType.Mrec -> "MREC"
        AdType.Interstitial -> "INTERSTITIAL"
        AdType.Rewarded -> "REWARDED_VIDEO"
        AdType.Native -> "NATIVE"
    }
}
