// Stand-in for Chartboost SDK's class com.chartboost.sdk.view.FullscreenAdActivity (Chartboost isn't served):
// only the members the tree calls; it does nothing.
package com.chartboost.sdk.view;

public class FullscreenAdActivity {
    public static void a(com.chartboost.sdk.impl.l_2 p0) {
    }
}
