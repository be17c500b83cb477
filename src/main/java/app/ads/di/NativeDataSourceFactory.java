package app.ads.di;

import nativedata.NativeDataSource;
import app.adsources.AppodealNativeSource;
import inject.Factory;
import inject.Preconditions;

public final class NativeDataSourceFactory implements Factory<NativeDataSource> {

    /**
     * Exposes the Appodeal native source as a generic NativeDataSource; null throws.
     */
    public static NativeDataSource provide(AppodealModule instance, AppodealNativeSource repository) {
        return Preconditions.checkNotNull(instance.createNativeDataSource(repository));
    }
}
