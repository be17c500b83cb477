/*
 * Handles an install-referrer broadcast: when a "referrer" extra is present it is stored in
 * CampaignHelper, the campaign fields are read back into a map and logged to Flurry, and then the
 * same intent is handed to Google Analytics' CampaignTrackingReceiver. Any exception is caught and
 * logged.
 */
package free.zaycev.net.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

import free.zaycev.net.AppLog;
import free.zaycev.net.model.CampaignHelper;

import java.util.HashMap;
import java.util.Map;

public class ReferTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Log.d("ReferralReceiver", "" + intent.getStringExtra("referrer"));
            String rawReferrer = intent.getStringExtra("referrer");

            // Without a referrer extra nothing goes to Flurry, but the intent still reaches the
            // analytics receiver below.
            if (rawReferrer != null) {
                CampaignHelper.setReferrer(rawReferrer);
                Map<String, String> params = new HashMap<>();
                // The getters are read only after setReferrer has been called with this referrer.
                params.put("source", CampaignHelper.getSource());
                params.put("medium", CampaignHelper.getMedium());
                params.put("term", CampaignHelper.getTerm());
                params.put("content", CampaignHelper.getContent());
                params.put("campaign", CampaignHelper.getCampaign());
                FlurryAgent.logEvent("Camping", params);
            }

            CampaignTrackingReceiver receiver = new CampaignTrackingReceiver();
            receiver.onReceive(context, intent);

        } catch (Exception e) {
            AppLog.log(this, e);
        }
    }
}
