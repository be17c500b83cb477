// Stand-in for the Chartboost SDK's (not served) ad event task, whose lambda classes in app/listeners call it; its tasks do nothing.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;

public final class d_2 {
    public static void a(Ad ad, d_2 impl, String placement, String markup) {
    }

    public static void a(d_2 task) {
    }
}
