// Stand-in for the MobileFuse SDK's AdRefresher (renamed com.renlarix; its core isn't in the tree): only the
// members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk.internal;

public final class AdRefresher {
    public interface Listener {
        void onAdRefresh();
    }
}
