package app.authorization.di;

import app.network2.ApiService;
import app.sync.wrappers.AuthService;

import device.id.DeviceIdProvider;

import ok.e_2;
import dagger.internal.Preconditions;

import app.token.TokenDataSource;

public final class ProvideNetworkFactory implements e_2<AuthService> {

    /**
     * The auth service is built from the token source, API service and device id provider, then
     * passed through Preconditions.checkNotNullFromProvides.
     */
    public static AuthService provideNetwork(AuthDataModule authDataModule, TokenDataSource tokenDataSource, ApiService apiService, DeviceIdProvider deviceIdProvider) {
        return Preconditions.checkNotNullFromProvides(authDataModule.provideAuthService(tokenDataSource, apiService, deviceIdProvider));
    }
}
