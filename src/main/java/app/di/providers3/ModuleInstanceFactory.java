/*
 * Factory that builds a PlayQueueInteractor by passing the module a PlayQueueRepository taken from
 * its provider.
 */
package app.di.providers3;

import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.flags.mapping.PlayQueueInteractor;
import app.flags.mapping.PlayQueueRepository;

public final class ModuleInstanceFactory implements Factory<PlayQueueInteractor> {

    private final PlayQueueModule module;

    private final Provider<PlayQueueRepository> provider;

    public ModuleInstanceFactory(PlayQueueModule module, Provider<PlayQueueRepository> repositoryProvider) {
        this.module = module;
        this.provider = repositoryProvider;
    }

    public static ModuleInstanceFactory create(PlayQueueModule module, Provider<PlayQueueRepository> repositoryProvider) {
        return new ModuleInstanceFactory(module, repositoryProvider);
    }

    /**
     * The module turns the repository into the interactor type; checkNotNull throws if that result
     * is null.
     */
    public static PlayQueueInteractor provide(PlayQueueModule module, PlayQueueRepository repository) {
        return Preconditions.checkNotNull(module.providePlayQueueRepository(repository));
    }

    @Override
    public PlayQueueInteractor get() {
        // Each call draws a fresh repository from the provider; no instance is cached here.
        return provide(this.module, this.provider.get());
    }
}
