// Stand-in for the MobileFuse SDK's RenlaRixInterstitialAd (renamed com.renlarix; its core isn't in the tree): only
// the members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk;

import com.renlarix.sdk.config.ObservableConfig;
import kotlin.Unit;

public final class RenlaRixInterstitialAd {
    public static void handleAdError(RenlaRixInterstitialAd ad, AdError adError, ObservableConfig config) {
    }

    public static void handleCallbackResult(RenlaRixInterstitialAd ad, String result) {
    }

    public static void runAction(RenlaRixInterstitialAd ad) {
    }

    public static Unit provideResult(RenlaRixInterstitialAd ad) {
        return Unit.INSTANCE;
    }

    public static Unit invokeWithString(RenlaRixInterstitialAd ad, String value) {
        return Unit.INSTANCE;
    }
}
