// Stand-in for the Appodeal SDK's initialization error.
package com.appodeal.ads.initializing

open class ApdInitializationError(message: String) : Exception(message)
