// Stand-in for the Moloco SDK's RendererBridge (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

interface RendererBridge
