/*
 * Runnable that, when run, calls the static ReportingController.a with the controller and tracker
 * captured at construction. This lets that call be queued on an executor and executed later.
 */
package reporting;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;

public final class ReportTrackerTask implements java.lang.Runnable {
    public final ReportingController controller;
    public final ReportingTracker tracker;

    public ReportTrackerTask(ReportingController controller, ReportingTracker tracker) {
        this.controller = controller;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        ReportingController.a(this.controller, this.tracker);
    }
}
