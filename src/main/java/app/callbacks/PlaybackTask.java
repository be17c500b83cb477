/*
 * Captures a url, a boolean flag, an owner and a Z1 callback so the static x2_2.b can run later
 * with them; ReportTask captures the same first three values but calls x2_2.c without a callback.
 */
package app.callbacks;

import com.inmobi.media.Z1;
import com.inmobi.media.x2_2;
import com.inmobi.media.z5_2;

public final class PlaybackTask implements Runnable {

    public final String url;

    public final boolean muted;

    public final z5_2 owner;

    public final Z1 callback;

    public PlaybackTask(String url, boolean muted, z5_2 owner, Z1 callback) {
        this.url = url;
        this.muted = muted;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        x2_2.b(url, muted, owner, callback);
    }

}
