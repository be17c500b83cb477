/*
 * Runnable that passes a host and its AdMetaInfo to E1.a; AdMetaTask holds the same pair but calls
 * E1.b instead.
 */
package app.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.E1;

public final class MetaInfoTask implements Runnable {

    public final E1 host;

    public final AdMetaInfo metaInfo;

    public MetaInfoTask(E1 host, AdMetaInfo metaInfo) {
        this.host = host;
        this.metaInfo = metaInfo;
    }

    @Override
    public final void run() {
        E1.a(host, metaInfo);
    }

}
