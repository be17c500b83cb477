package app.auth

import app.network.ApiFactoryServer
import app.network.ApiFactory
import app.registration.PhoneRegistrationGateway
import auth3.AuthEvent
import auth3.LoginResult
import com.app.authorization.phone.model.Phone
import com.app.authorization.phone.model.PhoneCode
import device.id.SettingsDeviceIdProvider
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Registration by phone as the name-and-password screen joins it: the AuthApi of ApiFactory and
 * the device id of the secure settings, against the stand-in API server, after a code was sent.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneRegisterGatewayServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()
    private val server get() = apiServer.server
    private lateinit var gateway: HttpPersonPhoneRegisterGateway
    private val phone = Phone(PhoneCode("Россия", "+7", 10, ""), "9005550101")

    @Before
    fun startServer() {
        val api = ApiFactory.getCachedAuthApi()
        gateway = HttpPersonPhoneRegisterGateway(api, SettingsDeviceIdProvider(RuntimeEnvironment.getApplication().contentResolver))
        apiServer.offMain { Single.wrap(PhoneRegistrationGateway(PhoneRegistrationDataSource(api)).getRegistrationStatus(phone)).blockingGet() }
    }

    private fun register(code: String) =
        apiServer.offMain { Single.wrap(gateway.registerPerson(phone, code, "Ann", "secret1")).blockingGet() }

    @Test
    fun sentCodeRegistersThePerson() {
        val code = server.lastSms("+79005550101").filter { it.isDigit() }
        val result = register(code) as LoginResult.Success
        assertFalse(result.loginResponse.token.isBlank())
        // The phone is now taken: 422 code 27.
        assertEquals(LoginResult.Failure(AuthEvent.Cancel), register(code))
    }

    @Test
    fun wrongCodeAsksForRetry() {
        val code = server.lastSms("+79005550101").filter { it.isDigit() }
        val wrong = if (code == "0000") "1111" else "0000"
        assertEquals(LoginResult.Failure(AuthEvent.Retry), register(wrong))
    }
}
