/*
 * Runs SDK startup steps in sequence: init analytics, device-id error collection, push-token
 * cleanup, push-state restore, listener-driven syncs, then ads binding.
 */
package ixnorel.client.internal

import kotlinx.coroutines.launch

private suspend fun IxnorelClientSdk.initializeSdk() {
    sendInitAnalyticsEvent()
    collectDeviceIdErrorsUseCase()

    deletePushTokenIfClientModeChangedInteractor(
        isSdkSynchronously = config.testModeEnabled,
    )

    pushStateStore.restore()

    // The first lambda launches installed-apps and list sync in their own scopes; the second runs
    // config sync.
    negativeClickListener.execute(application, {
        installedAppsDependencies.scope.launch {
            installedAppsDependencies()
        }
        listSyncDependencies.scope.launch { syncList(listSyncDependencies) }
    }, { configSyncRepository.sync() })

    pushAdsProvider.bind(this)
}
