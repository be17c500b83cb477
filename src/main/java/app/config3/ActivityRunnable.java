/*
 * Captures an activity and a boolean so that the static call FenveliaActivity.b with both can be
 * deferred and run later as a Runnable.
 */
package app.config3;

import com.pelrorio.fenvelia.FenveliaActivity;

final public class ActivityRunnable implements Runnable {
    public final FenveliaActivity activity;
    public final boolean enabled;

    public ActivityRunnable(FenveliaActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // The fields are final, so each run passes the values given at construction.
        FenveliaActivity.b(activity, enabled);
    }
}
