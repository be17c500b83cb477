package app.authorization.di;

import app.mapping.PersonInfoRepository;
import app.sync.wrappers.AuthRepository2;
import app.sync.wrappers.AuthService;

import auth.HttpClient2;

import ok.e_2;
import ok.h_2;

import token.TokenDataSource;

public final class ProvideStorageFactory implements e_2<AuthRepository2> {
    
    /**
     * The repository combines the auth service, token source, person info and HTTP client; the
     * module's result goes through h_2.f.
     */
    public static AuthRepository2 provideStorage(AuthDataModule authDataModule, AuthService authService, TokenDataSource tokenDataSource, PersonInfoRepository personInfoRepository, HttpClient2 httpClient) {
        return h_2.f(authDataModule.provideAuthRepository(authService, tokenDataSource, personInfoRepository, httpClient));
    }
}
