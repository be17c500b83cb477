// Stand-in for the Moloco SDK's NetworkClientImpl (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls.
package com.moloco.sdk.internal.services

import androidx.lifecycle.Lifecycle

class NetworkClientImpl(lifecycle: Lifecycle, appEventPublisher: AppEventRecorder) : NetworkClient
