/*
 * Rewarded entry point for Google mediation: createAd casts the configuration to the rewarded type
 * and returns a new RewardedAd, which does not receive it.
 */
package com.appodeal.ads.adapters.admobmediation.customevent

import android.content.Context
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration

class RewardedCustomEvent : CustomEventBase() {

    override fun createAd(conf: MediationAdConfiguration): Any {
        // A configuration for any other format fails here with a ClassCastException.
        return createRewardedAd(conf as MediationRewardedAdConfiguration)
    }

    companion object {
        @JvmStatic
        fun createRewardedAd(adConfiguration: MediationRewardedAdConfiguration): MediationRewardedAd {
            return RewardedAd()
        }

        @JvmStatic
        fun initialize(it: Context) {

        }
    }
}
