// Stand-in for Appodeal's LevelPlay start-up helper. LevelPlay has no app key or network here, so
// it only records the settings it was given.
package com.appodeal.ads.adapters.level_play.mediation

object LevelPlayMediationHelper {
    @Volatile
    var lastConfigs: Map<String, String> = emptyMap()
        private set

    suspend fun initialize(mediationConfigs: Map<String, String>) {
        lastConfigs = mediationConfigs
    }
}
