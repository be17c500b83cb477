/*
 * Dagger-style factory for TrackStorage. get resolves a ContentResolver, a TrackDatabase and a
 * LyricsRepository from its providers and hands them, with the module, to the static
 * provideInstance, which calls PlaylistModule.providePlaylistContentRepository. create is only a
 * static wrapper around the constructor.
 */
package app.playlist.di;

import android.content.ContentResolver;
import app.cache.tracks.TrackStorage;
import app.cipher.TrackDatabase;
import app.lyrics.LyricsRepository;
import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContentCacheFactory implements Factory<TrackStorage> {
    private final PlaylistModule module;
    private final Provider<ContentResolver> resolver;
    private final Provider<TrackDatabase> database;
    private final Provider<LyricsRepository> lyricsRepository;

    public ContentCacheFactory(PlaylistModule module, Provider<ContentResolver> resolver, Provider<TrackDatabase> database, Provider<LyricsRepository> lyricsRepository) {
        this.module = module;
        this.resolver = resolver;
        this.database = database;
        this.lyricsRepository = lyricsRepository;
    }

    public static ContentCacheFactory create(PlaylistModule module, Provider<ContentResolver> resolver, Provider<TrackDatabase> database, Provider<LyricsRepository> lyricsRepository) {
        return new ContentCacheFactory(module, resolver, database, lyricsRepository);
    }

    public static TrackStorage provideInstance(PlaylistModule module, ContentResolver resolver, TrackDatabase database, LyricsRepository lyricsRepository) {
        // A null result from the module method is turned into a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.providePlaylistContentRepository(resolver, database, lyricsRepository));
    }

    @Override
    public TrackStorage get() {
        // Java evaluates arguments left to right, so on every call the providers are queried in
        // the order resolver, database, lyrics repository, and no result is cached here.
        return ContentCacheFactory.provideInstance(
                this.module,
                this.resolver.get(),
                this.database.get(),
                this.lyricsRepository.get()
        );
    }
}
