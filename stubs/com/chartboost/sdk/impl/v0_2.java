// Stand-in for the Chartboost SDK's (not served) message callback, whose lambda classes in app/listeners call it; nothing calls it.
package com.chartboost.sdk.impl;

public interface v0_2 {
    void a(String message);
}
