// Stand-in for Appodeal's LevelPlay ad unit parameters: the LevelPlay ad unit and the mediation
// settings the server sent for it.
package com.appodeal.ads.adapters.level_play

import com.appodeal.ads.AdUnitParams

class LevelPlayAdUnitParams(
    val adUnitId: String,
    val mediationConfigs: Map<String, String>,
) : AdUnitParams
