package app.di.providers;

import android.content.Context;

import androidx.annotation.NonNull;

import analytics.AnalyticsTracker;
import analytics2.EventLogger;
import analytics2.LogcatEventLogger;
import app.analytics4.EventParams;
import dagger.Lazy;

public class AnalyticsModule {

    /**
     * The app's event loggers; the analytics services can't be had here, so events go to logcat.
     */
    EventLogger[] createLoggers(Context context, Lazy<AnalyticsTracker> analyticsTracker) {
        return new EventLogger[]{new LogcatEventLogger(context)};
    }

    /**
     * One logger that hands each event to every logger, in order.
     */
    EventLogger combineLoggers(EventLogger[] loggers) {
        return new EventLogger() {
            @Override
            public void logEvent(@NonNull String event) {
                for (EventLogger logger : loggers) {
                    logger.logEvent(event);
                }
            }

            @Override
            public void logEventWithParameters(@NonNull String event, @NonNull EventParams parameters) {
                for (EventLogger logger : loggers) {
                    logger.logEventWithParameters(event, parameters);
                }
            }
        };
    }
}
