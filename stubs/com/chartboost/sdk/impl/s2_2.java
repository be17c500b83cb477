// Stand-in for the Chartboost SDK's (not served) touch handler, whose lambda classes in app/listeners call it; it takes no touch.
package com.chartboost.sdk.impl;

import android.view.MotionEvent;
import android.view.View;

public final class s2_2 {
    public static boolean a(og_2 target, View view, MotionEvent event) {
        return false;
    }
}
