/*
 * Runnable holding an event name and a d_2 instance, and passing both to
 * EventLogDispatcher.dispatch whenever an executor or caller runs it.
 */
package analytics.event;

import com.facebook.appevents.d_2;

public final class LogEventTask implements Runnable {
    public final String eventName;
    public final d_2 logger;

    public LogEventTask(String eventName, d_2 logger) {
        this.eventName = eventName;
        this.logger = logger;
    }

    @Override
    public final void run() {
        EventLogDispatcher.dispatch(this.eventName, this.logger);
    }
}
