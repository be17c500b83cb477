// Stand-in for the Moloco SDK's ApplicationContextProvider (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls; the SDK never starts, so there is no context.
package com.moloco.sdk.internal.android_context

import android.content.Context

object ApplicationContextProvider {
    fun getApplicationContext(): Context =
        throw IllegalStateException("The Moloco SDK isn't started: its core isn't in the tree")
}
