/*
 * Dagger-style factory for DeleteFromFavoriteUseCase. get pulls a PlaylistTracksRepository from
 * its provider and passes it, with the module, to provideInstance, which calls
 * PlaylistModule.providePlaylistTracksAdapter.
 */
package app.playlist.di;

import app.playlist.PlaylistTracksRepository;
import app.playlist.favorite.DeleteFromFavoriteUseCase;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProviderFactory implements Factory<DeleteFromFavoriteUseCase> {
    private final PlaylistModule module;
    private final Provider<PlaylistTracksRepository> provider;

    public ProviderFactory(PlaylistModule playlistModule, Provider<PlaylistTracksRepository> ofInstanceProvider) {
        this.module = playlistModule;
        this.provider = ofInstanceProvider;
    }

    public static ProviderFactory create(PlaylistModule playlistModule, Provider<PlaylistTracksRepository> ofInstanceProvider) {
        return new ProviderFactory(playlistModule, ofInstanceProvider);
    }

    public static DeleteFromFavoriteUseCase provideInstance(PlaylistModule playlistModule, PlaylistTracksRepository source) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException, so
        // get never returns null.
        return Preconditions.checkNotNullFromProvides(playlistModule.providePlaylistTracksAdapter(source));
    }

    @Override
    public DeleteFromFavoriteUseCase get() {
        // The repository is fetched again on every call, and this class caches nothing.
        return provideInstance(this.module, this.provider.get());
    }
}
