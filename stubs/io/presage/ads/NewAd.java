// Stand-in for Ogury's (Presage SDK) NewAd (not served, its core isn't in the tree): only the members
// io.presage.bridge.AdJavascriptInterface calls; an ad with its ids; its format events go nowhere.
package io.presage.ads;

import io.presage.model.Advertiser;
import io.presage.model.Parameter;

public class NewAd {
    private final String id;
    private final String campaignId;
    private final Advertiser advertiser;

    public NewAd(String id, String campaignId, Advertiser advertiser) {
        this.id = id;
        this.campaignId = campaignId;
        this.advertiser = advertiser;
    }

    public void onFormatEvent(String event) {
    }

    public void onFormatError(String reason, String message) {
    }

    public void onExecuteAction(String action) {
    }

    public String getId() {
        return id;
    }

    public String getLinkUrl() {
        return null;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getClientTrackerPattern() {
        return null;
    }

    public Advertiser getAdvertiser() {
        return advertiser;
    }

    public Parameter getOverridedParameter(String key) {
        return null;
    }
}
