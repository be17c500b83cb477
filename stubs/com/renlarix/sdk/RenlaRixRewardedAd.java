// Stand-in for the MobileFuse SDK's RenlaRixRewardedAd (renamed com.renlarix; its core isn't in the tree): only the
// members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk;

import com.renlarix.sdk.config.ObservableConfig;
import com.renlarix.sdk.config.ObservableConfigKey;
import kotlin.Unit;

public final class RenlaRixRewardedAd {
    public interface Listener {
    }

    public static void handleAdError(RenlaRixRewardedAd ad, AdError adError, ObservableConfig config) {
    }

    public static void handleCallbackResult(RenlaRixRewardedAd ad, String result) {
    }

    public static void runAction(RenlaRixRewardedAd ad) {
    }

    public static Unit provideResult(RenlaRixRewardedAd ad) {
        return Unit.INSTANCE;
    }

    public static Unit invokeWithString(RenlaRixRewardedAd ad, String value) {
        return Unit.INSTANCE;
    }

    public static void notifyListener(RenlaRixRewardedAd ad, Listener listener) {
    }

    public static void onConfigChanged(RenlaRixRewardedAd ad, ObservableConfigKey key, Object value) {
    }
}
