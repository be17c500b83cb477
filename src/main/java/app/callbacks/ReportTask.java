/*
 * Runnable that forwards a url, a boolean flag and an owner to x2_2.c, in the same order the
 * constructor received them.
 */
package app.callbacks;

import com.inmobi.media.x2_2;
import com.inmobi.media.z5_2;

public final class ReportTask implements Runnable {

    public final String url;

    public final boolean muted;

    public final z5_2 owner;

    public ReportTask(String url, boolean muted, z5_2 owner) {
        this.url = url;
        this.muted = muted;
        this.owner = owner;
    }

    @Override
    public final void run() {
        x2_2.c(url, muted, owner);
    }

}
