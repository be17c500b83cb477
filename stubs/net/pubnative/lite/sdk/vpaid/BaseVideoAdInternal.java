// Stand-in for HyBid's (Verve's Pubnative SDK) BaseVideoAdInternal (not served, its core isn't in the tree): only the members
// the decompiled lambda classes of net.pubnative.lite.sdk.vpaid call; it does nothing and fills no ad.
package net.pubnative.lite.sdk.vpaid;

public final class BaseVideoAdInternal {
    public void onAdCloseButtonVisible() {
    }

    public static void d(BaseVideoAdInternal videoAd) {
    }

    public static void a(BaseVideoAdInternal videoAd, PlayerInfo playerInfo) {
    }

    public static void c(BaseVideoAdInternal videoAd) {
    }

    public static void b(BaseVideoAdInternal videoAd) {
    }
}
