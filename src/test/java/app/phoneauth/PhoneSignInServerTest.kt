package app.phoneauth

import personinfo.InMemoryPersonInfoRepository
import android.content.Context
import android.net.ConnectivityManager
import app.auth.HttpPersonPhoneRegisterGateway
import app.auth.PhoneRegistrationDataSource
import app.network.ApiFactory
import app.network.ApiFactoryServer
import app.registration.PhoneRegistrationGateway
import app.sync.wrappers.AuthRepository
import app.sync.wrappers.SessionRemoteSource
import com.app.App
import com.app.authorization.phone.model.Phone
import com.app.authorization.phone.model.PhoneCode
import com.app.goOnline
import device.id.SettingsDeviceIdProvider
import errors.CodedException
import io.reactivex.Completable
import io.reactivex.Single
import model.PersonInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Sign-in by phone and password as the phone password screen joins it: PhoneSignInUseCase over the
 * AuthRepository (the phone sign-up gateway), the app's network check and token storage, against
 * the API stand-in, for a person registered there by phone.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneSignInServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()
    private val phone = Phone(PhoneCode("Россия", "+7", 10, ""), "9005550303")
    private lateinit var app: App
    private lateinit var signIn: PhoneSignInUseCase

    private val personInfoRepository = InMemoryPersonInfoRepository()
    private val personInfo get() = personInfoRepository.state

    @Before
    fun registerByPhone() {
        app = RuntimeEnvironment.getApplication() as App
        val authApi = ApiFactory.getCachedAuthApi()
        apiServer.offMain { Single.wrap(PhoneRegistrationGateway(PhoneRegistrationDataSource(authApi)).getRegistrationStatus(phone)).blockingGet() }
        val code = apiServer.server.lastSms("+79005550303").filter { it.isDigit() }
        val deviceId = SettingsDeviceIdProvider(app.contentResolver)
        apiServer.offMain { Single.wrap(HttpPersonPhoneRegisterGateway(authApi, deviceId).registerPerson(phone, code, "Ann", "secret1")).blockingGet() }
        val repository = AuthRepository(
            SessionRemoteSource(app.tokenDataSource, ApiFactory.cachedBaseApi, deviceId),
            app.tokenDataSource,
            personInfoRepository,
            ApiFactory.httpClient2,
        )
        signIn = PhoneSignInUseCase(repository, app.networkConnectionRepository)
    }

    @Test
    fun signInByPhoneStoresTokensAndPersonInfo() {
        goOnline()
        val before = app.tokenDataSource.getTokens().accessToken

        assertNull(apiServer.offMain { Completable.wrap(signIn(phone, "secret1")).blockingGet() })

        assertNotEquals(before, app.tokenDataSource.getTokens().accessToken)
        assertEquals("+79005550303", personInfo.value.phone)
        assertEquals("Ann", personInfo.value.name)
    }

    /** Without a network the server is never asked: code 7 at once, nothing stored. */
    @Test
    fun withoutNetworkFailsWithCode7() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val error = Completable.wrap(signIn(phone, "secret1")).blockingGet()

        assertTrue(error is CodedException)
        assertEquals(7, (error as CodedException).code)
        assertEquals(PersonInfo.EMPTY, personInfo.value)
    }
}
