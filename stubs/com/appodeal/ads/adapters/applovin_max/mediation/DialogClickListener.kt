// Stand-in for Appodeal's bid slot of the AppLovin adapter (under the renamed name AmazonBidLoader uses; Appodeal's
// core isn't served).
package com.appodeal.ads.adapters.applovin_max.mediation

interface DialogClickListener
