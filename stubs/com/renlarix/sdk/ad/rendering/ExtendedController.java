// Stand-in for the MobileFuse SDK's ExtendedController (renamed com.renlarix; its core isn't in the tree): only the
// members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk.ad.rendering;

public final class ExtendedController {
    public interface AdCloseListener {
        void onAdClosed();
    }
}
