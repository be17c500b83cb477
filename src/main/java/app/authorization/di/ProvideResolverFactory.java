package app.authorization.di;

import android.content.ContentResolver;

import device.id.DeviceIdProvider;

import ok.e_2;
import dagger.internal.Preconditions;

public final class ProvideResolverFactory implements e_2<DeviceIdProvider> {

    /**
     * The device id source reads from the given content resolver; the module's result goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static DeviceIdProvider provideResolver(AuthDataModule authDataModule, ContentResolver contentResolver) {
        return Preconditions.checkNotNullFromProvides(authDataModule.provideDeviceIdDataSource(contentResolver));
    }
}
