package app.di2

import app.rx2.EmailInteractor
import app.sync.wrappers.OnlineEmailValidatorDatasource
import app.network.ApiFactory
import registration.EmailCheckPresenter
import signup.RegistrationByEmailComponent
import signup.RegistrationByEmailFragment
import signup.StateBinder
import wa.RemoteApi

/**
 * The e-mail step of the sign-up: its presenter checks the address locally, then on the server's
 * auth API, and reads the connection state when the check fails.
 */
internal class RegistrationByEmailGraph(private val app: DaggerAppComponent) : RegistrationByEmailComponent {

    override fun inject(fragment: RegistrationByEmailFragment) {
        StateBinder.applyState(
            fragment,
            EmailCheckPresenter(
                EmailInteractor(RemoteApi(), OnlineEmailValidatorDatasource(ApiFactory.getCachedAuthApi())),
                app.networkConnectionRepository,
            )
        )
    }
}
