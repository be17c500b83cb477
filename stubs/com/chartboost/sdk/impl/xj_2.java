// Stand-in for the Chartboost SDK's (not served) task, whose lambda classes in app/listeners call it; it does nothing.
package com.chartboost.sdk.impl;

public final class xj_2 {
    public static void a(xj_2 task) {
    }
}
