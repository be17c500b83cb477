// Stand-in for the Chartboost SDK's (not served) dispatch task, whose lambda classes in app/listeners call it; it does nothing.
package com.chartboost.sdk.impl;

public final class zb_2 {
    public static void a(zb_2 task) {
    }
}
