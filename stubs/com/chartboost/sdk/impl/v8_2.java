// Stand-in for the Chartboost SDK's (not served) click delegate, whose lambda classes in app/listeners call it; a click does nothing.
package com.chartboost.sdk.impl;

import android.view.View;

public final class v8_2 {
    public static void a(v8_2 target, View view) {
    }
}
