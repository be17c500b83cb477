/*
 * Produces the TrackRepository from a Context on every get, with no caching, so each caller that
 * resolves it triggers a new provideTrackRepository call.
 */
package component;

import android.content.Context;

import updatecheck.TrackRepository;

public final class ConfigFactory implements ok.e_2<TrackRepository> {
    private final AppModule module;
    private final dagger.internal.Provider<Context> contextProvider;

    public ConfigFactory(AppModule module, dagger.internal.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ConfigFactory create(AppModule module, dagger.internal.Provider<Context> contextProvider) {
        return new ConfigFactory(module, contextProvider);
    }

    /**
     * The Context goes straight to provideTrackRepository; checkNotNullFromProvides turns a null
     * result into a NullPointerException.
     */
    public static TrackRepository provide(AppModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTrackRepository(context));
    }

    @Override
    public TrackRepository get() {
        return provide(module, contextProvider.get());
    }
}
