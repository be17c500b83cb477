package config

import remoteconfig.RemoteConfig

/**
 * Hands out the app's remote config, read once from the graph and kept until cleared.
 */
interface RemoteConfigProvider {

    fun clearComponent()

    fun getFeatureComponent(): RemoteConfig
}
