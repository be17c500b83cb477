// Stand-in for the Appodeal SDK's native ad (the members the app's native holder calls); the stand-in
// SDK never loads one.
package com.appodeal.ads

interface NativeAd {
    val title: String

    fun destroy()
}
