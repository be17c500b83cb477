/*
 * Runnable that stores an owner and an F0 value and passes both to the two-argument overload of
 * m6_2.a.
 */
package app.callbacks;

import com.inmobi.media.F0;
import com.inmobi.media.m6_2;

public final class DownloadTask implements Runnable {

    public final m6_2 owner;

    public final F0 config;

    public DownloadTask(m6_2 owner, F0 config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final void run() {
        m6_2.a(owner, config);
    }

}
