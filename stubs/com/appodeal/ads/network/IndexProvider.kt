// Stand-in for Appodeal's last request index (Appodeal's core isn't served).
package com.appodeal.ads.network

interface IndexProvider {
    fun removeIndex()
}
