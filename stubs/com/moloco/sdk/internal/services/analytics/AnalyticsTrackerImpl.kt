// Stand-in for the Moloco SDK's AnalyticsTrackerImpl (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls.
package com.moloco.sdk.internal.services.analytics

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AppStateService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventService
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportClient

class AnalyticsTrackerImpl(
    transportClient: PersistentTransportClient,
    eventService: EventService,
    sdkInfo: AppStateService,
) : AnalyticsTracker
