// Stand-in for the Moloco SDK's app event URL settings (read by AppStateEvents).
package com.moloco.sdk.internal.services.events

data class AppUrlConfig(
    val foregroundEnabled: Boolean,
    val backgroundEnabled: Boolean,
    val appForegroundUrl: String,
    val appBackgroundUrl: String,
)
