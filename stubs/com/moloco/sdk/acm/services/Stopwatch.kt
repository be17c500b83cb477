// Stand-in for the Moloco SDK's analytics stopwatch (com.moloco.sdk.acm.services): times one event.
package com.moloco.sdk.acm.services

class Stopwatch(private val timeProvider: TimeProviderImpl) {
    private var startTime = 0L

    var elapsed = 0L
        private set

    /** Starts timing and returns the start time. */
    fun start(): Long {
        startTime = timeProvider.currentTime()
        return startTime
    }

    fun stop() {
        elapsed = timeProvider.currentTime() - startTime
    }
}
