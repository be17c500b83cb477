package app.authorization.di;

import app.mapping.PersonInfoRepository;
import app.sync.wrappers.ExternalAuthRepository;
import app.sync.wrappers.AuthService;

import httpclient.HttpClient2;

import ok.e_2;
import dagger.internal.Preconditions;

import app.token.TokenDataSource;

public final class ProvideStorageFactory implements e_2<ExternalAuthRepository> {
    
    /**
     * The repository combines the auth service, token source, person info and HTTP client; the
     * module's result goes through Preconditions.checkNotNullFromProvides.
     */
    public static ExternalAuthRepository provideStorage(AuthDataModule authDataModule, AuthService authService, TokenDataSource tokenDataSource, PersonInfoRepository personInfoRepository, HttpClient2 httpClient) {
        return Preconditions.checkNotNullFromProvides(authDataModule.provideAuthRepository(authService, tokenDataSource, personInfoRepository, httpClient));
    }
}
