/*
 * Supplies a SearchDataSource by passing an ApiService, named clock here, to AppDataModule's
 * provideSearchDataSource. A null result is rejected.
 */
package app.di4;

import app.network2.ApiService;
import ok.Factory;
import dagger.internal.Preconditions;
import app.search.data.SearchDataSource;

public final class PlaylistStoreFactory implements Factory<SearchDataSource> {

    public static SearchDataSource provideTrackDataSource(AppDataModule instance, ApiService clock) {
        return Preconditions.checkNotNullFromProvides(instance.provideSearchDataSource(clock));
    }
}
