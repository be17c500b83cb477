// Stand-in for the Moloco SDK's FileCacheImpl (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls.
package com.moloco.sdk.internal.services

import android.content.Context

class FileCacheImpl(context: Context) : FileCache
