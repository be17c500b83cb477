// Stand-in for the audio ad SDK's interstitial content (ru.telvetro.sdk.vast.model, not served):
// times in milliseconds, the companion image and the ad text.
package ru.telvetro.sdk.vast.model;

import java.io.Serializable;

public class VastResponse implements Serializable {
    public long duration;
    public long skipOffset;
    public long closeOffset;
    public long startOffset;
    public String imageUri;
    public boolean imageClickable;
    public boolean textClickable;
    public String htmlText = "";

    public String getHtmlText() {
        return htmlText;
    }
}
