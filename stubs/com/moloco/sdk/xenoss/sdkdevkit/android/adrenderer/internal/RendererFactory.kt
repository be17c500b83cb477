// Stand-in for the Moloco SDK's RendererFactory (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls; it renders no ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import com.moloco.sdk.internal.error.ErrorReporter
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCache

object RendererFactory {
    fun create(mediaCache: MediaCache, errorReporter: ErrorReporter): Renderer =
        throw IllegalStateException("The Moloco SDK's renderer isn't in the tree")
}
