/*
 * Holds the settings the SDK is built from: the application, project id, logger, app lists,
 * optional host-info providers and callbacks, and flags.
 */
package ixnorel.client.internal

import android.app.Application
import com.vk.push.common.AppInfo
import com.vk.push.common.HostInfoProvider
import com.vk.push.common.Logger
import com.vk.push.common.ads.PushAdsProvider
import com.vk.push.common.clientid.ClientIdCallback

/**
 * As a data class it compares by every field; initializeSdk passes testModeEnabled as
 * isSdkSynchronously to the push-token deletion step.
 */
data class IxnorelConfig(
    val application: Application,
    val projectId: String,
    val clientIdCallback: ClientIdCallback?,
    val logger: Logger,
    val additionalAuthProviders: List<AppInfo>,
    val additionalPushProviders: List<AppInfo>,
    val hostInfoProvider: HostInfoProvider?,
    val topicHostInfoProvider: HostInfoProvider?,
    val default: AppInfo,
    val providers: List<AppInfo>,
    val testModeEnabled: Boolean,
    val sdkType: String,
    val pushAdsProvider: PushAdsProvider?,
)
