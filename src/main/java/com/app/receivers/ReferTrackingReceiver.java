/*
 * Handles an install referrer broadcast. When a referrer string is present, it is stored in
 * CampaignHelper, and five campaign fields read back from CampaignHelper are logged to Flurry as
 * one event. The same intent is then passed to Google Analytics' CampaignTrackingReceiver whether
 * or not a referrer was found. Any exception is logged rather than thrown.
 */
package com.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.app.AppLogger;
import com.app.model.CampaignHelper;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

import java.util.HashMap;
import java.util.Map;

public class ReferTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The string concatenation prints "null" instead of failing when the extra is absent.
            Log.d("ReferralReceiver", "" + intent.getStringExtra("referrer"));
            String referralString = intent.getStringExtra("referrer");
            if (referralString != null) {
                CampaignHelper.setReferrer(referralString);
                Map<String, String> map = new HashMap<String, String>();
                // The getters are read only after setReferrer, so they reflect this referrer.
                map.put("source", CampaignHelper.getSource());
                map.put("medium", CampaignHelper.getMedium());
                map.put("term", CampaignHelper.getTerm());
                map.put("content", CampaignHelper.getContent());
                map.put("campaign", CampaignHelper.getCampaign());
                FlurryAgent.logEvent("Camping", map);
            }
            CampaignTrackingReceiver campaignTrackingReceiver = new CampaignTrackingReceiver();
            campaignTrackingReceiver.onReceive(context, intent);
        } catch (Exception e) {
            AppLogger.logError(this, e);
        }
    }

}
