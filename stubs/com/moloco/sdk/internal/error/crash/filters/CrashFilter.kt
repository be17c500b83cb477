// Stand-in for the Moloco SDK's CrashFilter (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls.
package com.moloco.sdk.internal.error.crash.filters

class CrashFilter
