/*
 * Holds a we_2 and an AdMetaInfo until run, then calls we_2.a with both; overload resolution on
 * AdMetaInfo picks which we_2.a executes.
 */
package app.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.we_2;

public final class ContainerMetaInfoDelegate implements Runnable {

    public final we_2 handler;
    public final AdMetaInfo metaInfo;

    public ContainerMetaInfoDelegate(we_2 loadAdInternal, AdMetaInfo adMetaInfo) {
        this.handler = loadAdInternal;
        this.metaInfo = adMetaInfo;
    }

    @Override
    public final void run() {
        we_2.a(handler, metaInfo);
    }
}
