// Stand-in for Appodeal's LevelPlay adapter conversions: LevelPlay's error and ad info in Appodeal's terms.
package com.appodeal.ads.adapters.level_play.ext

import com.appodeal.ads.ImpressionLevelData
import com.appodeal.ads.networking.LoadingError
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo

fun LevelPlayAdError.toLoadError(): LoadingError = when (errorCode) {
    LevelPlayAdError.ERROR_CODE_NO_AD_UNIT_ID_SPECIFIED,
    LevelPlayAdError.ERROR_CODE_INVALID_AD_UNIT_ID -> LoadingError.IncorrectAdunit
    else -> LoadingError.NoFill
}

/** LevelPlay reports the revenue of one impression, in US dollars. */
fun LevelPlayAdInfo.toAdRevenue(): ImpressionLevelData = ImpressionLevelData(
    ecpm = revenue * 1000,
    revenue = revenue,
    currency = "USD",
    demandSource = adNetwork ?: "",
    isFinalIld = true,
)
