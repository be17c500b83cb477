// Stand-in for the Moloco SDK's app state service: where foreground/background events are reported.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

interface AppStateService {
    fun appForegroundUrl(): String
    fun appBackgroundUrl(): String
    fun isForegroundEnabled(): Boolean
    fun isBackgroundEnabled(): Boolean
    fun update(foregroundEnabled: Boolean, backgroundEnabled: Boolean, appForegroundUrl: String, appBackgroundUrl: String)
}
