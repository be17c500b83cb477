// Stand-in for the MobileFuse SDK's MraidAdRendererContainer (renamed com.renlarix; its core isn't in the tree):
// only the members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk.mraid;

public final class MraidAdRendererContainer {
    public static void runPendingUpdate(MraidAdRendererContainer container) {
    }

    public static void handleScrollChanged(MraidAdRendererContainer container) {
    }

    public static void handleScrollUpdate(MraidAdRendererContainer container) {
    }
}
