/*
 * Supplies a PlaylistRepository by passing a PlaylistDataSource to AppDataModule's
 * providePlaylistRepository. Only this static method is declared, and a null result throws
 * NullPointerException.
 */
package app.di4;

import app.cache.tracks.PlaylistRepository;
import ok.Factory;
import dagger.internal.Preconditions;
import playlist.data.PlaylistDataSource;

public final class PlaylistRepositoryFactory2 implements Factory<PlaylistRepository> {

    public static PlaylistRepository providePlaylistRepository(AppDataModule instance, PlaylistDataSource playlistDataSource) {
        return Preconditions.checkNotNullFromProvides(instance.providePlaylistRepository(playlistDataSource));
    }
}
