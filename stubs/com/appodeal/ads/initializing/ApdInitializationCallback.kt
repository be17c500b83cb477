// Stand-in for the Appodeal SDK's initialization listener: errors is null when initialization succeeded.
package com.appodeal.ads.initializing

interface ApdInitializationCallback {
    fun onInitializationFinished(errors: List<ApdInitializationError>?)
}
