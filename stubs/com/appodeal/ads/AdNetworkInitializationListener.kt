// Stand-in for Appodeal's listener of an ad network's start (Appodeal's core isn't served).
package com.appodeal.ads

import com.appodeal.ads.networking.LoadingError

interface AdNetworkInitializationListener {
    fun onInitializationFinished()
    fun onInitializationFailed(error: LoadingError)
}
