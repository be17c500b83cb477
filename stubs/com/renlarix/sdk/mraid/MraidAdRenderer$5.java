// Stand-in for the MobileFuse SDK's MraidAdRenderer$5 (renamed com.renlarix; its core isn't in the tree): only the
// members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk.mraid;

public final class MraidAdRenderer$5 {
    public static void handleMessage(MraidAdRenderer$5 callback, String message) {
    }
}
