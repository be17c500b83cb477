/*
 * Runnable that, when run, calls the static ReportingController.b with the controller and event
 * captured at construction. This lets that call be queued and executed later.
 */
package reporting;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.ReportingEvent;

public final class ReportEventTask implements java.lang.Runnable {
    public final ReportingController controller;
    public final ReportingEvent event;

    public ReportEventTask(ReportingController controller, ReportingEvent event) {
        this.controller = controller;
        this.event = event;
    }

    @Override
    public final void run() {
        ReportingController.b(this.controller, this.event);
    }
}
