// Stand-in for Chartboost SDK's class com.chartboost.sdk.impl.nk_2 (Chartboost isn't served):
// only the members the tree calls; it does nothing.
package com.chartboost.sdk.impl;

public class nk_2 {
    public static interface b_2 {
        void a();
    }
}
