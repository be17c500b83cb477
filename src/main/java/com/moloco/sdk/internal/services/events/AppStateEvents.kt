package com.moloco.sdk.internal.services.events

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AppStateService

/**
 * Holds the app state tracking config; it starts from AppUrlConfigProvider.defaultConfig() until
 * update is called.
 */
internal class AppStateEvents : AppStateService {

    /**
     * Exposed as a plain field, so callers can swap the whole config without going through update.
     */
    @JvmField
    var config = AppUrlConfigProvider.defaultConfig()

    /**
     * Returns the app foreground URL of the current configuration.
     */
    override fun appForegroundUrl(): String {
        return config.appForegroundUrl
    }

    /**
     * Replaces the current configuration.
     *
     * @param foregroundEnabled - Enable/Disable foreground state tracking
     * @param backgroundEnabled - Enable/Disable background state tracking
     * @param appForegroundUrl - App foreground URL
     * @param appBackgroundUrl - App background URL
     */
    override fun update(
        foregroundEnabled: Boolean,
        backgroundEnabled: Boolean,
        appForegroundUrl: String,
        appBackgroundUrl: String
    ) {
        // Builds a new config object instead of changing fields, so each getter reads from one
        // config rather than a mix of old and new values.
        config = AppUrlConfig(
            foregroundEnabled = foregroundEnabled,
            backgroundEnabled = backgroundEnabled,
            appForegroundUrl = appForegroundUrl,
            appBackgroundUrl = appBackgroundUrl
        )
    }

    override fun isBackgroundEnabled(): Boolean {
        return config.backgroundEnabled
    }

    override fun isForegroundEnabled(): Boolean {
        return config.foregroundEnabled
    }

    override fun appBackgroundUrl(): String {
        return config.appBackgroundUrl
    }
}
