package app.rx2

import app.network.ApiFactory
import app.network.ApiFactoryServer
import app.sync.wrappers.OnlineEmailValidatorDatasource
import app.ui.state.ScreenState
import com.app.App
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.RegistrationRequest
import wa.RemoteApi

/**
 * The sign-up's e-mail check as EmailCheckPresenter gets it: EmailInteractor with the local check and
 * the online one over ApiFactory's AuthApi, against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EmailCheckServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun freeAddressPassesAndTakenOneIsReported() {
        val app = RuntimeEnvironment.getApplication() as App
        val interactor = EmailInteractor(RemoteApi(), OnlineEmailValidatorDatasource(ApiFactory.cachedAuthApi))
        apiServer.offMain {
            app.tokenDataSource.syncTokens()
            val anonymous = app.tokenDataSource.getTokens().accessToken
            ApiFactory.cachedBaseApi.registerPerson(RegistrationRequest(true, "ann@mail.org", "Ann", "secret1"), anonymous).execute()
        }

        val free = apiServer.offMain { Single.wrap(interactor.validateEmail("bob@mail.org")).blockingGet() }
        val taken = apiServer.offMain { Single.wrap(interactor.validateEmail("ann@mail.org")).blockingGet() }

        assertEquals(ScreenState.Closed, free)
        assertEquals(ScreenState.Loading, taken)
    }
}
