package app.authorization.di;

import app.cipher.StatusCheck;
import app.sync.wrappers.ExternalAuthRepository;

import auth.AuthInteractor;

import ok.e_2;
import ok.h_2;

public final class ProvideCacheFactory implements e_2<AuthInteractor> {

    /**
     * The interactor is built from the repository and status check, then passed through h_2.f.
     */
    public static AuthInteractor provideCache(AuthDataModule authDataModule, ExternalAuthRepository authRepository, StatusCheck statusCheck) {
        return h_2.f(authDataModule.provideAuthInteractor(authRepository, statusCheck));
    }
}
