/*
 * Static factory that has the module build the settings from the given preferences, passed as
 * storage, and rejects a null result.
 */
package useractivity.di;

import app.activity.prefs.UserActivityPreferences;
import app.activity.prefs.UserActivitySettings;

public final class SettingsProvider implements ok.e_2<UserActivitySettings> {
    public static UserActivitySettings provide(UserActivityModule instance,
            UserActivityPreferences storage) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSettings(storage));
    }
}
