// Stand-in for the Chartboost SDK's (not served) show event owner, whose lambda classes in app/listeners call it; no ad is ever shown.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.events.ShowEvent;

public final class g2_2 {
    public static void a(g2_2 owner, ShowEvent event) {
    }
}
