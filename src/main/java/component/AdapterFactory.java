/*
 * Builds an Action from AppModule. Each get fetches a fresh TrackRepository from the stored
 * provider, and a null result from the module is rejected.
 */
package component;

import actions.Action;
import updatecheck.TrackRepository;

public final class AdapterFactory implements ok.e_2<Action> {
    private final AppModule module;
    private final dagger.internal.Provider<TrackRepository> providerSource;

    public AdapterFactory(AppModule module, dagger.internal.Provider<TrackRepository> providerSource) {
        this.module = module;
        this.providerSource = providerSource;
    }

    public static AdapterFactory create(AppModule module, dagger.internal.Provider<TrackRepository> providerSource) {
        return new AdapterFactory(module, providerSource);
    }

    /**
     * Static path for callers that already hold the repository; checkNotNullFromProvides throws
     * NullPointerException if provideAction returns null.
     */
    public static Action provide(AppModule module, TrackRepository config) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAction(config));
    }

    @Override
    public Action get() {
        return provide(module, providerSource.get());
    }
}
