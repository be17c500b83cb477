package app.di2

import app.authorization.di.ProvideRepositoryFactory
import app.authorization.binding.MethodsActivityBridge
import app.authorization.di.AuthorizationMethodsActivityInjector
import app.authorization.di.LoginStateModule
import com.app.authorization.ui.AuthorizationMethodsActivity
import usecase.IsLoginUseCase

/**
 * The sign-in methods screen's injector: LoginStateModule's login state presenter over the stored
 * person info.
 */
internal class AuthorizationMethodsGraph(private val app: DaggerAppComponent) : AuthorizationMethodsActivityInjector {

    override fun inject(activity: AuthorizationMethodsActivity) {
        MethodsActivityBridge.setPresenter(activity, ProvideRepositoryFactory.provideRepository(LoginStateModule(), IsLoginUseCase(app.personInfoRepository)))
    }
}
