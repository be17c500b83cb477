/*
 * Runnable that calls AdmCacheMonitor.runCacheJob on its captured monitor each time it is run.
 */
package com.renlarix.sdk;

public final class AdmCacheMonitorJobRunnable implements Runnable {
    public final AdmCacheMonitor monitor;

    public AdmCacheMonitorJobRunnable(AdmCacheMonitor admCacheMonitor) {
        this.monitor = admCacheMonitor;
    }

    @Override
    public final void run() {
        AdmCacheMonitor.runCacheJob(this.monitor);
    }
}
