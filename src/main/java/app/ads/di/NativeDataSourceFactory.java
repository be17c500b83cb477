package app.ads.di;

import ads2.AdLifecycle;
import ads4.AppodealNativeSource;
import inject.Factory;
import dagger.internal.Preconditions;

public final class NativeDataSourceFactory implements Factory<AdLifecycle> {

    /**
     * Exposes the Appodeal native source as a generic AdLifecycle; null throws.
     */
    public static AdLifecycle provide(AppodealModule instance, AppodealNativeSource repository) {
        return Preconditions.checkNotNull(instance.createNativeDataSource(repository));
    }
}
