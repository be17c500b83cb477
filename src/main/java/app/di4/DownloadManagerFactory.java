/*
 * Supplies a PlaylistTracksDataSource by passing a TrackDatabase to AppDataModule's
 * providePlaylistTracksDataSource. The TrackDatabase comes from the provider field named resolver,
 * and ImageCacheFactory2 is one factory in this package that yields that type.
 */
package app.di4;

import app.cipher.TrackDatabase;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import playlist.data.PlaylistTracksDataSource;

public final class DownloadManagerFactory implements Factory<PlaylistTracksDataSource> {

    public DownloadManagerFactory(AppDataModule instance, Provider<TrackDatabase> resolver) {
        this.instance = instance;
        this.resolver = resolver;
    }


    private final AppDataModule instance;

    private final Provider<TrackDatabase> resolver;


    @Override
    public PlaylistTracksDataSource get() {
        return providePlaylistTracksDataSource(instance, resolver.get());
    }

    public static DownloadManagerFactory create(AppDataModule instance, Provider<TrackDatabase> resolver) {
        return new DownloadManagerFactory(instance, resolver);
    }


    public static PlaylistTracksDataSource providePlaylistTracksDataSource(AppDataModule instance, TrackDatabase contentResolver) {
        // The parameter named contentResolver holds the TrackDatabase. A null result from the
        // module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePlaylistTracksDataSource(contentResolver));
    }
}
