/*
 * Holds only a static helper that turns a PlayQueueRepository into a PlaceProvider through the
 * module and rejects a null result.
 */
package app.di.providers3;

import inject.Factory;
import dagger.internal.Preconditions;

import app.flags.mapping.PlaceProvider;
import app.flags.mapping.PlayQueueRepository;

public final class ModuleProviderFactory implements Factory<PlaceProvider> {
    public static PlaceProvider provide(PlayQueueModule module, PlayQueueRepository repository) {
        return Preconditions.checkNotNull(module.providePlayQueueStore(repository));
    }
}
