package app.auth.di;

import app.mapping.PersonInfoRepository;
import app.sync.wrappers.AuthRepository;
import app.sync.wrappers.AuthService;

import httpclient.HttpClient2;

import ok.e_2;
import dagger.internal.Preconditions;

import app.token.TokenDataSource;

public final class ComponentProvider implements e_2<AuthRepository> {
    /**
     * Builds the AuthRepository through AuthProvider from the given service, token source, person
     * info repository and HTTP client, then passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static AuthRepository provideComponent(AuthProvider authProvider, AuthService authService, TokenDataSource tokenDataSource, PersonInfoRepository personInfoRepository, HttpClient2 httpClient2) {
        return Preconditions.checkNotNullFromProvides(authProvider.createAuthRepository(authService, tokenDataSource, personInfoRepository, httpClient2));
    }
}
