/*
 * Supplies a GlobalIdProvider from an AppModule: get() delegates to the static provide() with the
 * stored module, which calls the module and rejects a null result.
 */
package app.di4;

import app.playback.GlobalIdProvider;
import ok.Factory;
import dagger.internal.Preconditions;

public final class PlaylistProvider2 implements Factory<GlobalIdProvider> {
    /**
     * Module kept from construction; each get() asks it again rather than caching a provider.
     */
    private final AppModule source;

    public PlaylistProvider2(AppModule source) {
        this.source = source;
    }

    public static PlaylistProvider2 create(AppModule module) {
        return new PlaylistProvider2(module);
    }

    public static GlobalIdProvider provide(AppModule module) {
        // The module's result is passed through Preconditions.checkNotNullFromProvides before being handed out.
        return Preconditions.checkNotNullFromProvides(module.provideGlobalIdProvider());
    }

    @Override
    public GlobalIdProvider get() {
        return provide(source);
    }
}
