package app.di.provider;

import android.content.Context;

import analytics.AnalyticsTracker;
import analytics.LogcatAnalyticsTracker;
import app.info.ApplicationInfoProvider;

public class ComponentModule {

    /**
     * The analytics services can't be had here, so the tracker writes to logcat; it needs neither
     * the context nor the application's info.
     */
    AnalyticsTracker provideAnalyticsTracker(Context context, ApplicationInfoProvider applicationInfoProvider) {
        return new LogcatAnalyticsTracker();
    }
}
