// Stand-in for the Moloco SDK's TransportQueue (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

import com.moloco.sdk.internal.services.Storage
import parsing.Parser

class TransportQueue(storage: Storage, transportClient: PersistentTransportClient, parser: Parser)
