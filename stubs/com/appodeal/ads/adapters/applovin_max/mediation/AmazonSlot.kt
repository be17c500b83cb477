// Stand-in for Appodeal's Amazon bid slot of the AppLovin adapter (Appodeal's core isn't served): the slot's id,
// its timeout or price floor and its type.
package com.appodeal.ads.adapters.applovin_max.mediation

class AmazonSlot(val uuid: String, val price: Long, val type: String) : DialogClickListener
