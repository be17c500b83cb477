/*
 * Packages one DefaultScheduler call so it can run inside a SynchronizationGuard critical section:
 * execute passes the scheduler, transport context and event to static DefaultScheduler.a and
 * returns its result.
 */
package app.transport.scheduler;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class SchedulerCriticalSection implements SynchronizationGuard.CriticalSection {
    public final DefaultScheduler scheduler;
    public final TransportContext transportContext;
    public final EventInternal event;

    public SchedulerCriticalSection(DefaultScheduler scheduler, TransportContext transportContext, EventInternal event) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }

    /**
     * Runs while the guard holds its synchronization, and the returned value is what
     * runCriticalSection hands back to its caller.
     */
    @Override
    public final Object execute() {
        return DefaultScheduler.a(this.scheduler, this.transportContext, this.event);
    }
}
