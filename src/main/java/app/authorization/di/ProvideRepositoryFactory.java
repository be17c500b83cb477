package app.authorization.di;

import app.authorization.binding.LoginPresenter;

import usecase.IsLoginUseCase;

import ok.e_2;
import dagger.internal.Preconditions;

public final class ProvideRepositoryFactory implements e_2<LoginPresenter> {

    /**
     * Builds the login state from the module with the push-token API and passes the result through
     * Preconditions.checkNotNullFromProvides.
     */
    public static LoginPresenter provideRepository(LoginStateModule loginStateModule, IsLoginUseCase pushTokenApi) {
        return Preconditions.checkNotNullFromProvides(loginStateModule.provideLoginState(pushTokenApi));
    }
}
