package app.sync.wrappers

import personinfo.InMemoryPersonInfoRepository
import app.network.ApiFactory
import app.network.ApiFactoryServer
import com.app.App
import device.id.SettingsDeviceIdProvider
import errors.CodedException
import model.PersonInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.RegistrationRequest

/**
 * Sign-in by e-mail as the auth data module joins it: AuthRepository over SessionRemoteSource, the
 * app's token storage and the ApiService of ApiFactory, against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class EmailSignInServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()
    private lateinit var app: App
    private lateinit var repository: AuthRepository

    private val personInfoRepository = InMemoryPersonInfoRepository()
    private val personInfo get() = personInfoRepository.state

    @Before
    fun registerPerson() {
        app = RuntimeEnvironment.getApplication() as App
        val api = ApiFactory.cachedBaseApi
        repository = AuthRepository(
            SessionRemoteSource(app.tokenDataSource, api, SettingsDeviceIdProvider(app.contentResolver)),
            app.tokenDataSource,
            personInfoRepository,
            ApiFactory.httpClient2,
        )
        apiServer.offMain {
            app.tokenDataSource.syncTokens()
            val anonymous = app.tokenDataSource.getTokens().accessToken
            api.registerPerson(RegistrationRequest(true, "ann@mail.org", "Ann", "secret1"), anonymous).execute()
        }
    }

    @Test
    fun signInStoresTokensAndPersonInfo() {
        val before = app.tokenDataSource.getTokens().accessToken

        apiServer.offMain { repository.loginWithCredentials("ann@mail.org", "secret1").blockingAwait() }

        assertNotEquals(before, app.tokenDataSource.getTokens().accessToken)
        assertEquals("ann@mail.org", personInfo.value.email)
        assertEquals("Ann", personInfo.value.name)
    }

    @Test
    fun unknownLoginFailsWithCode3AndStoresNothing() {
        val before = app.tokenDataSource.getTokens().accessToken

        val error = apiServer.offMain { repository.loginWithCredentials("bob@mail.org", "secret1").blockingGet() }

        assertTrue(error is CodedException)
        assertEquals(3, (error as CodedException).code)
        assertEquals(before, app.tokenDataSource.getTokens().accessToken)
        assertEquals(PersonInfo.EMPTY, personInfo.value)
    }
}
