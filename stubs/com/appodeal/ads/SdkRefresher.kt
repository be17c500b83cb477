// Stand-in for Appodeal's reload of its ad settings (Appodeal's core isn't served): there is nothing to reload.
package com.appodeal.ads

object SdkRefresher {
    fun refresh() {
    }
}
