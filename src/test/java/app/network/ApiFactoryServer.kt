package app.network

import app.authorization.di.AuthDataModule
import app.mapping.PersonInfoRepository
import app.sync.wrappers.ExternalAuthRepository
import com.app.App
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import server.ApiServer
import registration.RegistrationRequest
import server.ApiServerRule

/**
 * The API stand-in for tests that go through ApiFactory. ApiFactory keeps its first Retrofit for the
 * process (the token provider uses it too), so the server takes that Retrofit's port when an earlier test
 * made it.
 */
class ApiFactoryServer : ApiServerRule() {
    override fun before() {
        super.before()
        val port = ApiFactory.cachedMainRetrofit.baseUrl().port
        if (port != server.port()) {
            server.stop()
            server = ApiServer.start(port)
            System.setProperty(ApiServer.BASE_URL_PROPERTY, server.baseUrl())
        }
    }

    /** Runs [block] on a worker thread: the token provider refuses the main thread, as the app calls the API from workers. */
    fun <T> offMain(block: () -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try {
            return executor.submit(Callable(block)).get()
        } finally {
            executor.shutdown()
        }
    }

    /**
     * Registers a person by e-mail on the stand-in and signs them in on the device through the app's e-mail sign-in
     * repository, which is returned; the person info goes to [personInfo].
     */
    fun signInByEmail(
        app: App, email: String, name: String,
        personInfo: PersonInfoRepository = app.appComponent.personInfoRepository,
    ): ExternalAuthRepository {
        val api = ApiFactory.cachedBaseApi
        val auth = AuthDataModule()
        val repository = auth.provideAuthRepository(
            auth.provideAuthService(app.tokenDataSource, api, auth.provideDeviceIdDataSource(app.contentResolver)),
            app.tokenDataSource, personInfo, ApiFactory.httpClient2,
        )
        offMain {
            app.tokenDataSource.syncTokens()
            api.registerPerson(RegistrationRequest(true, email, name, "secret1"), app.tokenDataSource.getTokens().accessToken).execute()
            repository.loginWithCredentials(email, "secret1").blockingAwait()
        }
        return repository
    }
}
