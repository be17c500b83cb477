/*
 * Handles an app update by saving app info, reporting the update, forcing an urgent sync, then
 * re-syncing config only if app info changed.
 */
package ixnorel.client.internal

import ixnorel.client.analytics.AppUpdateAnalyticsEvent

private suspend fun IxnorelClientSdk.updateSdk() {
    // Read before persisting so the later comparison can see the old value.
    val prevAppInfo = appInfoRepository.fetchAppInfo()

    appInfoRepository.persistAppInfo()
    analyticsSender.send(AppUpdateAnalyticsEvent())

    syncModule.interactor.repository.execute(isUrgent = true)

    negativeClickListener.execute(application, {}, {
        // Re-sync only when the stored app info changed during the update
        val newAppInfo = appInfoRepository.fetchAppInfo()
        if (prevAppInfo != newAppInfo) {
            configSyncRepository.sync()
        }
    })
}
