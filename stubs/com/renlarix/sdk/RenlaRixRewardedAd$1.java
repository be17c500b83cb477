// Stand-in for the MobileFuse SDK's RenlaRixRewardedAd$1 (renamed com.renlarix; its core isn't in the tree): only
// the members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk;

public final class RenlaRixRewardedAd$1 {
    public static void notifyListener(RenlaRixRewardedAd$1 handler, RenlaRixRewardedAd.Listener listener) {
    }
}
