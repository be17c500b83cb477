// Stand-in for Appodeal's AdMob custom-event rewarded ad: has nothing to show here and grants no reward.
package com.appodeal.ads.adapters.admobmediation.customevent

import android.content.Context
import com.google.android.gms.ads.mediation.MediationRewardedAd

class RewardedAd : MediationRewardedAd {
    override fun showAd(context: Context) {
    }
}
