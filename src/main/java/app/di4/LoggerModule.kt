/*
 * Wraps the analytics tracker in an AppLogger for injection elsewhere.
 */
package app.di4

import app.logging3.AppLogger
import analytics.AnalyticsTracker

class LoggerModule {

    fun provideLogger(zLogger: AnalyticsTracker): AppLogger =
        AppLogger(zLogger)
}
