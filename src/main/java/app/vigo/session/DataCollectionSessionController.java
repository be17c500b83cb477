/*
 * Counts active data collection sessions. The start that moves the count from 0 to 1 turns on the
 * telemetry collector's monitoring, and the stop that brings it back to 0 turns monitoring off.
 * For example, two starts move the count 0 to 1 to 2, and only the first starts monitoring. start
 * and stop must be paired, because an unmatched stop takes the count below zero and a later start
 * then no longer reaches 1.
 */
package app.vigo.session;

import java.util.concurrent.atomic.AtomicInteger;

import logging.DataCollectionLogger;

import vigo.sdk.VigoGlobals;

public class DataCollectionSessionController {
    // Data collection runs while at least one session is active.
    private final AtomicInteger activeCount = new AtomicInteger(0);

    public void start() {
        if (this.activeCount.incrementAndGet() == 1) {
            synchronized (this.activeCount) {
                VigoGlobals.telemetryCollector.startMonitoring(true, true);
            }
            DataCollectionLogger.log("VigoActiveSessionController", "activate data collection");
        }
    }

    public boolean isActive() {
        return this.activeCount.get() > 0;
    }

    public void stop() {
        if (this.activeCount.decrementAndGet() == 0) {
            synchronized (this.activeCount) {
                VigoGlobals.telemetryCollector.stopMonitoring();
            }
        }
        // This log line runs on every stop, not only on the one that ends monitoring.
        DataCollectionLogger.log("VigoActiveSessionController", "stop data collection");
    }
}
