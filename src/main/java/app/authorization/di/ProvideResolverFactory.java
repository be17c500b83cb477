package app.authorization.di;

import android.content.ContentResolver;

import device.id.DeviceIdProvider;

import ok.e_2;
import ok.h_2;

public final class ProvideResolverFactory implements e_2<DeviceIdProvider> {

    /**
     * The device id source reads from the given content resolver; the module's result goes through
     * h_2.f.
     */
    public static DeviceIdProvider provideResolver(AuthDataModule authDataModule, ContentResolver contentResolver) {
        return h_2.f(authDataModule.provideDeviceIdDataSource(contentResolver));
    }
}
