/*
 * Static factory that has the module wrap the given remote data source in a repository, and
 * rejects a null result.
 */
package useractivity.di;

import app.activity.events.RemoteDataSource;
import app.activity.events.RemoteRepository;

public final class RemoteRepositoryProvider implements ok.e_2<RemoteRepository> {
    public static RemoteRepository provide(UserActivityModule instance,
            RemoteDataSource dataSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRemoteRepository(dataSource));
    }
}
