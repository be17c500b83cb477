package app.di2

import app.auth.PhoneRegistrationDataSource
import app.auth.di.PhoneAuthRouter
import app.network.ApiFactory
import app.phoneauth.AuthFieldSetter
import app.registration.PhoneRegistrationGateway
import com.app.authorization.phone.PhoneAuthActivity
import com.app.authorization.phone.PhoneAuthPasswordInputFragment

/**
 * The sign-in by phone's router: the password step gets the phone sign-in and the auth interactor
 * (for closing sessions), the screen the code check over the auth API. Each create() gives a fresh one.
 */
internal class PhoneAuthGraph(private val app: DaggerAppComponent) : PhoneAuthRouter.Factory, PhoneAuthRouter {

    override fun create(): PhoneAuthRouter = this

    override fun bindFragment(phoneAuthFragment: PhoneAuthPasswordInputFragment) {
        AuthFieldSetter.setPhoneLoginUseCase(phoneAuthFragment, app.phoneSignInUseCase)
        AuthFieldSetter.setAuthInteractor(phoneAuthFragment, app.authInteractor)
    }

    override fun bindActivity(activity: PhoneAuthActivity) {
        activity.phoneRegistrationGateway = PhoneRegistrationGateway(PhoneRegistrationDataSource(ApiFactory.getCachedAuthApi()))
    }
}
