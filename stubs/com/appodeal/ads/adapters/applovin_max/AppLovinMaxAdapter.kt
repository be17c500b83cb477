// Stand-in for Appodeal's AppLovin MAX adapter (Appodeal's core isn't served): only the bid slots its load actions
// read; it has none.
package com.appodeal.ads.adapters.applovin_max

import com.appodeal.ads.adapters.applovin_max.mediation.DialogClickListener

class AppLovinMaxAdapter {
    val bids: ArrayList<DialogClickListener> = ArrayList()
}
