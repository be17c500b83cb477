// Stand-in for the Moloco SDK's SdkHttpClientImpl (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls.
package com.moloco.sdk.internal.services

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererBridge
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.EventService

class SdkHttpClientImpl(rendererBridge: RendererBridge, eventService: EventService) : SdkHttpClient
