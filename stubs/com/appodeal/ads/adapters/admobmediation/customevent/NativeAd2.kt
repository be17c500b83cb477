// Stand-in for Appodeal's AdMob custom-event native ad: carries no assets here.
package com.appodeal.ads.adapters.admobmediation.customevent

class NativeAd2
