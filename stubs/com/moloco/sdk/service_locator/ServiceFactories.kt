// Stand-in for the Moloco SDK's factories of the services ServiceLocator keeps (not served; its core isn't in the
// tree): only the ones ServiceLocator calls. The SDK's services don't exist here, so each one fails.
package com.moloco.sdk.service_locator

import android.app.ActivityManager
import com.moloco.sdk.internal.AppInfo
import com.moloco.sdk.internal.services.EventLogger
import com.moloco.sdk.internal.services.NetworkInfo
import com.moloco.sdk.internal.services.PreferencesProvider
import com.moloco.sdk.internal.services.init.InitRequester
import com.moloco.sdk.internal.services.init.InitRetryScheduler
import com.moloco.sdk.internal.services.init.InitService
import com.moloco.sdk.internal.services.proto.ProtoCodec
import com.moloco.sdk.internal.services.usertracker.UserTracker
import com.moloco.sdk.internal.services.usertracker.UserTrackerStore
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCache
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AppStateService

internal fun createUserTrackerInstance(): UserTracker = absent()

internal fun createSdkInfo(): AppStateService = absent()

internal fun createUserTrackerStore(): UserTrackerStore = absent()

internal fun createProtoCodec(): ProtoCodec = absent()

internal fun createActivityManager(): ActivityManager = absent()

internal fun createDeviceInfo(): PreferencesProvider = absent()

internal fun createNetworkInfo(): NetworkInfo = absent()

internal fun createAppInfo(): AppInfo = absent()

internal fun createEventLogger(): EventLogger = absent()

internal fun createInitRetryScheduler(): InitRetryScheduler = absent()

internal fun createInitRequester(): InitRequester = absent()

internal fun createInitService(): InitService = absent()

internal fun createMediaRepository(): MediaRepository = absent()

internal fun createMediaCache(): MediaCache = absent()

private fun absent(): Nothing = throw IllegalStateException("The Moloco SDK's services aren't in the tree")
