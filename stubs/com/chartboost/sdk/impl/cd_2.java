// Stand-in for the Chartboost SDK's (not served) value source, whose lambda classes in app/listeners call it; it holds no value.
package com.chartboost.sdk.impl;

public final class cd_2 {
    public Object b() {
        return null;
    }
}
