/*
 * Static factory that asks the module to create the preferences from an Android context, and
 * rejects a null result.
 */
package useractivity.di;

import android.content.Context;
import app.activity.prefs.UserActivityPreferences;

public final class PreferencesProvider implements ok.e_2<UserActivityPreferences> {
    public static UserActivityPreferences provide(UserActivityModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePreferences(context));
    }
}
