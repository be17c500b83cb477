/*
 * Supplies LoginPresenter as a LoginPresenterImpl built around the given IsLoginUseCase.
 */
package app.authorization.di

import app.authorization.binding.LoginPresenter
import app.authorization.binding.LoginPresenterImpl
import usecase.IsLoginUseCase

class LoginStateModule {

    fun provideLoginState(
        isLoginUseCase: IsLoginUseCase
    ): LoginPresenter = LoginPresenterImpl(isLoginUseCase)
}
