/*
 * Captures a V8 instance and an AdMetaInfo at construction and, when run, hands both unchanged to
 * the static V8.C in that order.
 */
package app.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.V8;

public final class AdShownDelegate implements Runnable {

    public final V8 controller;
    public final AdMetaInfo metaInfo;

    public AdShownDelegate(V8 notifyAdShown, AdMetaInfo adMetaInfo) {
        this.controller = notifyAdShown;
        this.metaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        V8.C(controller, metaInfo);
    }
}
