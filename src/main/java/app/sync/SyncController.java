/*
 * Adds authorization, the enabled check and disabling to the combined sync source and pusher.
 */
package app.sync;

import android.app.Activity;

public interface SyncController extends SyncSource, SyncPusher {
    mr.a_2 checkAndAuthorize(Activity activity);

    boolean isEnabled();

    void disable();
}
