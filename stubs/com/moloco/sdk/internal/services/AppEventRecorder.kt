// Stand-in for the Moloco SDK's AppEventRecorder (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls.
package com.moloco.sdk.internal.services

import com.moloco.sdk.internal.services.analytics.AnalyticsTracker

class AppEventRecorder(analyticsTracker: AnalyticsTracker, deviceInfoService: PreferencesProvider)
