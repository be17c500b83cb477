package app.authorization.di;

import app.cipher.StatusCheck;
import app.sync.wrappers.ExternalAuthRepository;

import auth.AuthInteractor;

import ok.e_2;
import dagger.internal.Preconditions;

public final class ProvideCacheFactory implements e_2<AuthInteractor> {

    /**
     * The interactor is built from the repository and status check, then passed through Preconditions.checkNotNullFromProvides.
     */
    public static AuthInteractor provideCache(AuthDataModule authDataModule, ExternalAuthRepository authRepository, StatusCheck statusCheck) {
        return Preconditions.checkNotNullFromProvides(authDataModule.provideAuthInteractor(authRepository, statusCheck));
    }
}
