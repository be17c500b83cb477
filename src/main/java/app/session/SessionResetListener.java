/*
 * Listener that, on each database reset callback, calls nukePrefs on the preferences object it was
 * built with.
 */
package app.session;

import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;

public final class SessionResetListener implements OnDatabaseResetListener {
    public final SessionImpressionPrefs prefs;

    public SessionResetListener(SessionImpressionPrefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public final void onDatabaseReset() {
        this.prefs.nukePrefs();
    }
}
