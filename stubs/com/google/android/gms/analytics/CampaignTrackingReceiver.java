// Stands in for Google Analytics v4's CampaignTrackingReceiver (GA v4 is served only in the old
// monolithic 8.4.0, which clashes with the served GMS basement): no analytics service here, so the
// referrer it is handed goes nowhere.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
