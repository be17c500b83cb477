/*
 * Static factory that has the module build the last-send-time repository from the given
 * preferences, and throws if the module returns null.
 */
package useractivity.di;

import app.activity.events.LastSendTimeRepository;
import app.activity.prefs.UserActivityPreferences;

public final class LastSendTimeRepositoryProvider implements ok.e_2<LastSendTimeRepository> {
    public static LastSendTimeRepository provide(UserActivityModule instance,UserActivityPreferences preferences) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLastSendTimeRepository(preferences));
    }
}
