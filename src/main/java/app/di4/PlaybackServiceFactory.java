/*
 * Supplies a SearchRepository from a SearchDataSource and a TrackDatabase through AppDataModule's
 * provideSearchRepository. PlaylistStoreFactory is the factory here that yields the
 * SearchDataSource type.
 */
package app.di4;

import app.cipher.TrackDatabase;
import ok.Factory;
import dagger.internal.Preconditions;
import app.search.data.SearchDataSource;
import search.SearchRepository;

public final class PlaybackServiceFactory implements Factory<SearchRepository> {

    public static SearchRepository provideTrackListRepositoryDefaultImpl(AppDataModule instance, SearchDataSource clock, TrackDatabase trackStorage) {
        return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(clock, trackStorage));
    }
}
