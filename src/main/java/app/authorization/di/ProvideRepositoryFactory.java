package app.authorization.di;

import app.authorization.binding.LoginPresenter;

import usecase.IsLoginUseCase;

import ok.e_2;
import ok.h_2;

public final class ProvideRepositoryFactory implements e_2<LoginPresenter> {

    /**
     * Builds the login state from the module with the push-token API and passes the result through
     * h_2.f.
     */
    public static LoginPresenter provideRepository(LoginStateModule loginStateModule, IsLoginUseCase pushTokenApi) {
        return h_2.f(loginStateModule.provideLoginState(pushTokenApi));
    }
}
