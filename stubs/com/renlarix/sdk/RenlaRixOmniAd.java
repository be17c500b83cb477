// Stand-in for the MobileFuse SDK's RenlaRixOmniAd (renamed com.renlarix; its core isn't in the tree): only the
// members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk;

import com.renlarix.sdk.config.ObservableConfig;
import kotlin.Unit;

public final class RenlaRixOmniAd {
    public enum AdState {
    }

    public enum Position {
    }

    public static void handleAdError(RenlaRixOmniAd ad, AdError adError, ObservableConfig config) {
    }

    public static void handleCallbackResult(RenlaRixOmniAd ad, String result) {
    }

    public static void runAction(RenlaRixOmniAd ad) {
    }

    public static Unit provideResult(RenlaRixOmniAd ad) {
        return Unit.INSTANCE;
    }

    public static Unit invokeWithString(RenlaRixOmniAd ad, String value) {
        return Unit.INSTANCE;
    }

    public static void applyAdState(RenlaRixOmniAd ad, AdState state) {
    }

    public static void applyPosition(RenlaRixOmniAd ad, Position position) {
    }

    public static void updatePosition(RenlaRixOmniAd ad, Position position) {
    }

    public static void runTask(RenlaRixOmniAd ad) {
    }
}
