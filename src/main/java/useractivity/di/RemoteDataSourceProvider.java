/*
 * Static factory that has the module combine the remote API and a logger into the remote data
 * source, and throws if it returns null.
 */
package useractivity.di;

import app.activity.events.RemoteDataSource;
import app.activity.events.UserActivityApi;
import app.logging3.AppLogger;

public final class RemoteDataSourceProvider implements ok.e_2<RemoteDataSource> {
    public static RemoteDataSource provide(UserActivityModule instance, UserActivityApi api,
            AppLogger logger) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                instance.provideRemoteDataSource(api, logger));
    }
}
