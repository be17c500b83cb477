// Stand-in for the Moloco SDK's IlrdTracker (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls.
package com.moloco.sdk.internal.ilrd

import android.content.Context

class IlrdTracker(context: Context)
