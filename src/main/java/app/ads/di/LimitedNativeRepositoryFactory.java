/*
 * Builds the limited native repository from the native AdLifecycle, a NativeShowCounter and the
 * logger through AdsRepositoryModule; AdInteractorFactory takes the result together with the
 * banner repository.
 */
package app.ads.di;

import ads2.AdLifecycle;
import app.logging3.AppLogger;
import nativeads.NativeRepository;
import nativeads.NativeShowCounter;
import inject.Factory;
import dagger.internal.Preconditions;

public final class LimitedNativeRepositoryFactory implements Factory<NativeRepository.LimitedNativeRepository> {

    public static NativeRepository.LimitedNativeRepository provide(AdsRepositoryModule instance, AdLifecycle repository, NativeShowCounter counter, AppLogger logger) {
        return Preconditions.checkNotNull(instance.createNativeRepository(repository, counter, logger));
    }
}
