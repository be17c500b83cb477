/*
 * Holds only a static helper that builds a PlaylistUseCase through
 * PlaylistModule.providePlaylistSyncUseCase and rejects a null result with a NullPointerException.
 */
package app.playlist.di;

import app.cache.tracks.PlaylistRepository;
import app.playlist.PlaylistTracksRepository;
import app.playlist.domain.PlaylistUseCase;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ModuleProviderFactory implements Factory<PlaylistUseCase> {
    /**
     * The first argument is the PlaylistRepository from app.cache.tracks, not either of the
     * same-named types used by other factories in this package.
     */
    public static PlaylistUseCase provideInstance(PlaylistModule playlistModule,
                                                PlaylistRepository playlistRepository,
                                                PlaylistTracksRepository playlistTracksRepository) {
        return Preconditions.checkNotNullFromProvides(playlistModule.providePlaylistSyncUseCase(playlistRepository, playlistTracksRepository));
    }
}
