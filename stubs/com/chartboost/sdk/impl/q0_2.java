// Stand-in for the Chartboost SDK's (not served) request owner, whose lambda classes in app/listeners call it; it sends nothing.
package com.chartboost.sdk.impl;

public final class q0_2 {
    public static void a(q0_2 owner, x2_2 request) {
    }

    public static void a(q0_2 owner, r1_2 listener, String message) {
    }
}
