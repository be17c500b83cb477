package app.mapping

import app.authorization.personinfo.PersonInfoInteractorImpl
import app.network.ApiFactory
import app.network.ApiFactoryServer
import app.sync.wrappers.AuthRepository
import app.sync.wrappers.SessionRemoteSource
import app.token.DelegatingTokenProvider
import com.app.App
import device.id.SettingsDeviceIdProvider
import model.PersonInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.RegistrationRequest

/**
 * Person info as the app keeps it: the repository over the encrypted single-value storage and the
 * person info web service, and the interactor that refreshes it from the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PersonInfoRepositoryTest {
    @get:Rule
    val apiServer = ApiFactoryServer()
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun repository() =
        PersonInfoRepositoryImpl(PersonInfoStorage.getOrCreate(app), PersonInfoWebService(ApiFactory.cachedBaseApi))

    @Test
    fun savedPersonInfoIsReadBackAndCleared() {
        val ann = PersonInfo(7L, "ann@mail.org", "ann@mail.org", "Ann", true, "+79005550404", null)
        repository().savePersonInfo(ann)

        // A new repository reads it back from the storage.
        val again = repository()
        assertEquals(ann, again.getPersonInfo())
        assertEquals(ann, again.getPersonInfoState().value)
        assertFalse(again.isExpired())

        again.clearPersonInfo()
        assertSame(PersonInfo.EMPTY, repository().getPersonInfo())
    }

    /** After a sign-in the interactor's refresh fetches the person info from the server and keeps it. */
    @Test
    fun refreshFetchesThePersonInfoOfTheSignedInPerson() {
        val api = ApiFactory.cachedBaseApi
        val repository = repository()
        apiServer.offMain {
            app.tokenDataSource.syncTokens()
            api.registerPerson(RegistrationRequest(true, "eve@mail.org", "Eve", "secret1"), app.tokenDataSource.getTokens().accessToken).execute()
            AuthRepository(
                SessionRemoteSource(app.tokenDataSource, api, SettingsDeviceIdProvider(app.contentResolver)),
                app.tokenDataSource, repository, ApiFactory.httpClient2,
            ).loginWithCredentials("eve@mail.org", "secret1").blockingAwait()
        }
        repository.clearPersonInfo()

        val interactor = PersonInfoInteractorImpl(repository, ApiFactory.httpClient2, DelegatingTokenProvider(app.tokenDataSource))
        interactor.refresh()
        val deadline = System.currentTimeMillis() + 10_000
        while (repository.getPersonInfo() === PersonInfo.EMPTY && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertEquals("eve@mail.org", interactor.getPersonInfo().email)
        assertEquals("Eve", interactor.getPersonInfo().name)
    }
}
