/*
 * Static factory that builds the analytics config through the module's storage method from the
 * given preferences, and rejects a null result.
 */
package useractivity.di;

import analytics.AnalyticsConfig;
import app.activity.prefs.UserActivityPreferences;

public final class AnalyticsConfigProvider implements ok.e_2<AnalyticsConfig> {
    public static AnalyticsConfig provide(UserActivityModule instance, UserActivityPreferences preferences) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserActivityStorage(preferences));
    }
}
