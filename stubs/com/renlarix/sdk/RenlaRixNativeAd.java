// Stand-in for the MobileFuse SDK's native ad (renamed com.renlarix; its core isn't in the tree): only the listener
// Appodeal's MobileFuse adapter implements.
package com.renlarix.sdk;

public final class RenlaRixNativeAd {
    public interface Listener {
        void onAdLoaded();

        void onAdRendered();

        void onAdClicked();

        void onAdExpired();

        void onAdError(AdError error);

        void onAdNotFilled();
    }
}
