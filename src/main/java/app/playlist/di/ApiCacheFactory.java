/*
 * Dagger-style factory for AddToFavoriteUseCase. get pulls a PlaylistTrackRepository from its
 * provider and passes it, with the module, to the static provideInstance, which calls
 * PlaylistModule.providePlaylistContentAdapter.
 */
package app.playlist.di;

import app.playlist.favorite.AddToFavoriteUseCase;
import app.playlist.repository.PlaylistTrackRepository;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiCacheFactory implements Factory<AddToFavoriteUseCase> {
    private final PlaylistModule module;
    private final Provider<PlaylistTrackRepository> provider;

    public ApiCacheFactory(PlaylistModule playlistModule, Provider<PlaylistTrackRepository> ofInstanceProvider) {
        this.module = playlistModule;
        this.provider = ofInstanceProvider;
    }

    public static ApiCacheFactory create(PlaylistModule playlistModule, Provider<PlaylistTrackRepository> ofInstanceProvider) {
        return new ApiCacheFactory(playlistModule, ofInstanceProvider);
    }

    public static AddToFavoriteUseCase provideInstance(PlaylistModule playlistModule, PlaylistTrackRepository source) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive null.
        return Preconditions.checkNotNullFromProvides(playlistModule.providePlaylistContentAdapter(source));
    }

    @Override
    public AddToFavoriteUseCase get() {
        // The provider is asked again on every call, and nothing is cached here.
        return provideInstance(this.module, this.provider.get());
    }
}
