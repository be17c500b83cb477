// Stand-in for the Chartboost SDK's (not served) click forwarder, whose lambda classes in app/listeners call it; a click does nothing.
package com.chartboost.sdk.impl;

import android.view.View;

public final class ok_2 {
    public static void a(ok_2 target, View view) {
    }
}
