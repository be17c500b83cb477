// Stand-in for Appodeal's ad settings the server sends (Appodeal's core isn't served): the ad box size and whether the app is for kids.
package com.appodeal.ads

object AdsConfig {
    var adBoxSize: Int = 0
    var forKids: Boolean = false

    fun isForKids(): Boolean = forKids
}
