/*
 * Holds a V8 instance and an AdMetaInfo so that a later run, on whatever thread executes it,
 * forwards both to the static V8.x.
 */
package app.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.V8;

public final class AdLoadedDelegate implements Runnable {

    public final V8 controller;
    public final AdMetaInfo metaInfo;

    public AdLoadedDelegate(V8 notifyAdLoaded, AdMetaInfo adMetaInfo) {
        this.controller = notifyAdLoaded;
        this.metaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        V8.x(controller, metaInfo);
    }
}
