// Stand-in for Appodeal's ad unit as an adapter sees it (Appodeal's core isn't served).
package com.appodeal.ads

interface AdUnit {
    val mediatorName: String
}
