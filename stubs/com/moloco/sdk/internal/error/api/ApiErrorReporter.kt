// Stand-in for the Moloco SDK's ApiErrorReporter (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls.
package com.moloco.sdk.internal.error.api

import com.moloco.sdk.internal.services.PreferencesProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportClient

class ApiErrorReporter(deviceInfoService: PreferencesProvider, httpClient: PersistentTransportClient)
