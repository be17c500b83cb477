// Stand-in for the Chartboost SDK's (not served) ad view host, whose lambda classes in app/listeners call it; it draws nothing and calls no callback.
package com.chartboost.sdk.impl;

public final class nk_2 {
    public static boolean j(nk_2 target) {
        return true;
    }

    public interface b_2 {
        void a();
    }
}
