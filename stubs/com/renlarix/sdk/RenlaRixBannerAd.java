// Stand-in for the MobileFuse SDK's RenlaRixBannerAd (renamed com.renlarix; its core isn't in the tree): only the
// members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk;

import com.renlarix.sdk.config.ObservableConfig;
import kotlin.Unit;

public final class RenlaRixBannerAd {
    public static void handleAdError(RenlaRixBannerAd ad, AdError adError, ObservableConfig config) {
    }

    public static void handleCallbackResult(RenlaRixBannerAd ad, String result) {
    }

    public static void runAction(RenlaRixBannerAd ad) {
    }

    public static Unit provideResult(RenlaRixBannerAd ad) {
        return Unit.INSTANCE;
    }

    public static Unit invokeWithString(RenlaRixBannerAd ad, String value) {
        return Unit.INSTANCE;
    }

    public static void handleAdRefresh(RenlaRixBannerAd ad) {
    }
}
