/*
 * Lazily caches the remote config taken from appComponent, which must be assigned before the first
 * getFeatureComponent call; clearComponent drops the cache so the next call fetches it again.
 */
package app.di

import app.di2.AppComponent
import remoteconfig.RemoteConfig

class AppComponentHolder : ComponentProvider {

    override lateinit var appComponent: AppComponent
    private var remoteConfig : RemoteConfig? = null

    override fun clearComponent(){
        remoteConfig = null
    }

    override fun getFeatureComponent(): RemoteConfig {
        var config = remoteConfig
        if (config == null) {
            config = appComponent.remoteConfig
            remoteConfig = config
        }
        return config
    }
}
