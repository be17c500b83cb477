/*
 * Dagger-style factory for DeleteFromNotSuggestionUseCase. get pulls a PlaylistTracksRepository
 * from its provider and passes it, with the module, to provideInstance, which calls
 * PlaylistModule.providePlaylistTracksSearchAdapter.
 */
package app.playlist.di;

import app.playlist.PlaylistTracksRepository;
import app.playlist.not_suggestion.DeleteFromNotSuggestionUseCase;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

    public final class ProviderFactory2 implements Factory<DeleteFromNotSuggestionUseCase> {
        private final PlaylistModule module;
        /**
         * Same PlaylistTracksRepository type as in ProviderFactory; only the module method and the
         * result type differ.
         */
        private final Provider<PlaylistTracksRepository> provider;

        public ProviderFactory2(PlaylistModule playlistModule, Provider<PlaylistTracksRepository> ofInstanceProvider) {
            this.module = playlistModule;
            this.provider = ofInstanceProvider;
        }

        public static ProviderFactory2 create(PlaylistModule playlistModule, Provider<PlaylistTracksRepository> ofInstanceProvider) {
            return new ProviderFactory2(playlistModule, ofInstanceProvider);
        }

        public static DeleteFromNotSuggestionUseCase provideInstance(PlaylistModule playlistModule, PlaylistTracksRepository source) {
            // A null from the module method makes this throw a NullPointerException instead of
            // returning null.
            return Preconditions.checkNotNullFromProvides(playlistModule.providePlaylistTracksSearchAdapter(source));
        }

        @Override
        public DeleteFromNotSuggestionUseCase get() {
            // Each call queries the provider afresh.
            return provideInstance(this.module, this.provider.get());
        }
    }
