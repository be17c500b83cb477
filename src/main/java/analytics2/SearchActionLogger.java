/*
 * Filters events down to search actions and reports only those to an AnalyticsTracker under the
 * fixed category "UserAction", logging each reported one at debug level. Every other event name is
 * dropped silently.
 */
package analytics2;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

import app.analytics4.EventParams;
import app.logging3.Logger2;
import analytics.AnalyticsTracker;

public class SearchActionLogger implements EventLogger {
    /**
     * Names are matched with exact, case-sensitive equals. The singleton list is immutable, so it
     * holds only "search".
     */
    private List<String> searchActions = Collections.singletonList("search");
    private AnalyticsTracker analytics;

    public SearchActionLogger(@NonNull AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public void logEvent(@NonNull String eventName) {
        if (searchActions.contains(eventName)) {
            analytics.reportEvent("UserAction", eventName);

            Logger2.debug(getClass().getSimpleName(), eventName);
        }
    }

    @Override
    public void logEventWithParameters(@NonNull String eventName, @NonNull EventParams eventParams) {
        if (searchActions.contains(eventName)) {
            analytics.reportEventWithParameters("UserAction", eventName, eventParams.getParams());

            // Unlike the other loggers, the name and the parameter string are joined without a
            // space.
            Logger2.debug(getClass().getSimpleName(), eventName + eventParams.getParams().toString());
        }
    }
}
