/*
 * Dagger-style factory for PlaylistTracksRepository. get takes a PlaylistTracksDataSource from its
 * provider and passes it, with the module, to provideInstance, which calls
 * PlaylistModule.providePlaylistTracksRepository.
 */
package app.playlist.di;

import app.playlist.PlaylistTracksRepository;
import playlist.data.PlaylistTracksDataSource;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalCacheFactory implements Factory<PlaylistTracksRepository> {
    private final PlaylistModule module;
    private final Provider<PlaylistTracksDataSource> provider;

    public LocalCacheFactory(PlaylistModule playlistModule, Provider<PlaylistTracksDataSource> ofInstanceProvider) {
        this.module = playlistModule;
        this.provider = ofInstanceProvider;
    }

    public static LocalCacheFactory create(PlaylistModule playlistModule, Provider<PlaylistTracksDataSource> ofInstanceProvider) {
        return new LocalCacheFactory(playlistModule, ofInstanceProvider);
    }

    public static PlaylistTracksRepository provideInstance(PlaylistModule playlistModule, PlaylistTracksDataSource source) {
        // A null from the module method makes checkNotNullFromProvides throw, so get never returns
        // null.
        return Preconditions.checkNotNullFromProvides(playlistModule.providePlaylistTracksRepository(source));
    }

    @Override
    public PlaylistTracksRepository get() {
        // The data source is requested anew on each call, and this factory keeps no instance.
        return provideInstance(this.module, this.provider.get());
    }
}
