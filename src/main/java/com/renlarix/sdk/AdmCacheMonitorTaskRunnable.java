/*
 * Runnable bound to one monitor, where each run calls AdmCacheMonitor.runCacheTask with that
 * monitor.
 */
package com.renlarix.sdk;

public final class AdmCacheMonitorTaskRunnable implements Runnable {
    public final AdmCacheMonitor monitor;

    public AdmCacheMonitorTaskRunnable(AdmCacheMonitor admCacheMonitor) {
        this.monitor = admCacheMonitor;
    }

    @Override
    public final void run() {
        AdmCacheMonitor.runCacheTask(this.monitor);
    }
}
