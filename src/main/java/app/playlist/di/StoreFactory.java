/*
 * Dagger-style factory for AddToNotSuggestionUseCase. get pulls a PlaylistTrackRepository from its
 * provider and passes it, with the module, to provideInstance, which calls
 * PlaylistModule.providePlaylistContentSearchAdapter.
 */
package app.playlist.di;

import app.playlist.not_suggestion.AddToNotSuggestionUseCase;
import app.playlist.repository.PlaylistTrackRepository;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StoreFactory implements Factory<AddToNotSuggestionUseCase> {
    private final PlaylistModule module;
    /**
     * This is PlaylistTrackRepository, singular, the type TrackRepositoryFactory produces, not the
     * PlaylistTracksRepository used by ProviderFactory.
     */
    private final Provider<PlaylistTrackRepository> provider;

    public StoreFactory(PlaylistModule playlistModule, Provider<PlaylistTrackRepository> ofInstanceProvider) {
        this.module = playlistModule;
        this.provider = ofInstanceProvider;
    }

    public static StoreFactory create(PlaylistModule playlistModule, Provider<PlaylistTrackRepository> ofInstanceProvider) {
        return new StoreFactory(playlistModule, ofInstanceProvider);
    }

    public static AddToNotSuggestionUseCase provideInstance(PlaylistModule playlistModule, PlaylistTrackRepository source) {
        // checkNotNullFromProvides throws if the module returns null.
        return Preconditions.checkNotNullFromProvides(playlistModule.providePlaylistContentSearchAdapter(source));
    }

    @Override
    public AddToNotSuggestionUseCase get() {
        // Nothing is cached, and each call asks the provider again.
        return provideInstance(this.module, this.provider.get());
    }
}
