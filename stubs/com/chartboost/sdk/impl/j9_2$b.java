// Stand-in for the Chartboost SDK's (not served) click handler of j9_2, whose lambda classes in app/listeners call it; a click does nothing.
package com.chartboost.sdk.impl;

import android.view.View;

public final class j9_2$b {
    public static void a(j9_2 target, View view) {
    }
}
