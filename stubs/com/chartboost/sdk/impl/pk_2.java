// Stand-in for the Chartboost SDK's (not served) callback task, whose lambda classes in app/listeners call it; it does nothing.
package com.chartboost.sdk.impl;

public final class pk_2 {
    public static void i(pk_2 target) {
    }
}
