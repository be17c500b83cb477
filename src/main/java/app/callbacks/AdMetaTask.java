/*
 * Wraps a host and its ad meta info in a Runnable that hands both to the static E1.b when
 * executed.
 */
package app.callbacks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.E1;

public final class AdMetaTask implements Runnable {

    public final E1 host;

    public final AdMetaInfo metaInfo;

    public AdMetaTask(E1 host, AdMetaInfo metaInfo) {
        this.host = host;
        this.metaInfo = metaInfo;
    }

    @Override
    public final void run() {
        E1.b(host, metaInfo);
    }

}
