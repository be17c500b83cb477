// Stand-in for the Moloco SDK's default app event URL settings: nothing is reported until the
// SDK's config enables it.
package com.moloco.sdk.internal.services.events

object AppUrlConfigProvider {
    fun defaultConfig(): AppUrlConfig = AppUrlConfig(
        foregroundEnabled = false,
        backgroundEnabled = false,
        appForegroundUrl = "",
        appBackgroundUrl = "",
    )
}
