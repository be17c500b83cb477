/*
 * Captures an lc_2, a Cc and a boolean at construction and, when run, passes them in that order to
 * the static kc_2.a, a method on a class other than either argument's type.
 */
package app.callbacks;

import com.inmobi.media.Cc;
import com.inmobi.media.kc_2;
import com.inmobi.media.lc_2;

public final class SessionSettingsDelegate implements Runnable {

    public final lc_2 session;
    public final Cc settings;
    public final boolean finalSession;

    public SessionSettingsDelegate(lc_2 session2, Cc refreshCounts, boolean z) {
        this.session = session2;
        this.settings = refreshCounts;
        this.finalSession = z;
    }

    @Override
    public final void run() {
        kc_2.a(session, settings, finalSession);
    }
}
