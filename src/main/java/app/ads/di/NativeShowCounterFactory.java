/*
 * Creates the NativeShowCounter with no inputs through AdsRepositoryModule, for use by
 * LimitedNativeRepositoryFactory.
 */
package app.ads.di;

import nativeads.NativeShowCounter;
import inject.Factory;
import dagger.internal.Preconditions;

public final class NativeShowCounterFactory implements Factory<NativeShowCounter> {

    public static NativeShowCounter provide(AdsRepositoryModule instance) {
        return Preconditions.checkNotNull(instance.createShowCounter());
    }
}
