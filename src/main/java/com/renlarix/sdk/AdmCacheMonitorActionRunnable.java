/*
 * Runnable that, when run, calls AdmCacheMonitor.runCacheAction on the monitor captured at
 * construction, and it holds no other state.
 */
package com.renlarix.sdk;

public final class AdmCacheMonitorActionRunnable implements Runnable {
    public final AdmCacheMonitor monitor;

    public AdmCacheMonitorActionRunnable(AdmCacheMonitor admCacheMonitor) {
        this.monitor = admCacheMonitor;
    }

    @Override
    public final void run() {
        AdmCacheMonitor.runCacheAction(this.monitor);
    }
}
