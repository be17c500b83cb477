// Stand-in for the Moloco SDK's PersistentHttpClientFactory (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls; its client sends nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

object PersistentHttpClientFactory {
    fun create(): PersistentTransportClient = object : PersistentTransportClient {}
}
