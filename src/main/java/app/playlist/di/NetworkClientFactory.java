/*
 * Dagger-style factory for LyricsRepository. get resolves a ContentResolver, an EventLogger and a
 * Context from its providers and passes them, with the module, to provideInstance. That method
 * calls PlaylistModule.provideLyricsRepository and throws rather than return null.
 */
package app.playlist.di;

import analytics2.EventLogger;
import android.content.ContentResolver;
import android.content.Context;
import app.lyrics.LyricsRepository;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkClientFactory implements Factory<LyricsRepository> {
    private final PlaylistModule module;
    private final Provider<ContentResolver> resolver;
    /**
     * Supplies the EventLogger that is passed as the second argument of provideLyricsRepository.
     */
    private final Provider<EventLogger> preferences;
    private final Provider<Context> context;

    public NetworkClientFactory(PlaylistModule module, Provider<ContentResolver> resolver, Provider<EventLogger> preferences, Provider<Context> context) {
        this.module = module;
        this.resolver = resolver;
        this.preferences = preferences;
        this.context = context;
    }

    public static NetworkClientFactory create(PlaylistModule module, Provider<ContentResolver> resolver, Provider<EventLogger> preferences, Provider<Context> context) {
        return new NetworkClientFactory(module, resolver, preferences, context);
    }

    public static LyricsRepository provideInstance(PlaylistModule module, ContentResolver resolver, EventLogger preferences, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideLyricsRepository(
                resolver,
                preferences,
                context
        ));
    }

    @Override
    public LyricsRepository get() {
        // Arguments are evaluated left to right, so on every call the providers are queried as
        // resolver, logger, then context, and the factory keeps no result.
        return NetworkClientFactory.provideInstance(this.module, this.resolver.get(), this.preferences.get(), this.context.get());
    }
}
