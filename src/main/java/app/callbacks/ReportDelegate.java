/*
 * Keeps a J4 instance and invokes the static J4.a with it when this Runnable executes.
 */
package app.callbacks;

import com.inmobi.media.J4;

public final class ReportDelegate implements Runnable {

    public final J4 reporter;

    public ReportDelegate(J4 notifyBatteryLevelChanged) {
        this.reporter = notifyBatteryLevelChanged;
    }

    @Override
    public final void run() {
        J4.a(reporter);
    }
}
