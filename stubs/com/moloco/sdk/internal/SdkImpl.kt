// Stand-in for the Moloco SDK's SdkImpl (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls.
package com.moloco.sdk.internal

import com.moloco.sdk.`Init$SDKInitResponse` as SDKInitResponse
import com.moloco.sdk.internal.services.SdkHttpClient
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventService

class SdkImpl(initResponse: SDKInitResponse, eventService: EventService, client: SdkHttpClient) : Sdk
