package app.registration

import app.auth.PhoneRegistrationDataSource
import app.network.ApiFactory
import app.network.AuthApi
import auth3.PhoneRegistrationResult
import auth3.RequestState
import com.app.authorization.phone.model.Phone
import com.app.authorization.phone.model.PhoneCode
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServerRule

/**
 * Phone registration's code steps, through the gateway and data source the app joins over an AuthApi
 * from ApiFactory's Retrofit, against the stand-in API server (a fresh client per test: the
 * cached one keeps the first server's address): a code is sent, read from the server's SMS log and confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneRegistrationGatewayServerTest {
    @get:Rule
    val api = ApiServerRule()
    private val server get() = api.server
    private lateinit var gateway: PhoneRegistrationGateway
    private val phone = Phone(PhoneCode("Россия", "+7", 10, ""), "9001234567")

    @Before
    fun startServer() {
        gateway = PhoneRegistrationGateway(PhoneRegistrationDataSource(ApiFactory.getMainRetrofit().create(AuthApi::class.java)))
    }

    @Test
    fun sentCodeIsConfirmed() {
        val sent = Single.wrap(gateway.getRegistrationStatus(phone)).blockingGet()
        assertEquals(PhoneRegistrationResult.Success(phone, 60), sent)

        val code = server.lastSms("+79001234567").filter { it.isDigit() }
        assertEquals(RequestState.Sent, Single.wrap(gateway.requestCode(phone, code)).blockingGet())
    }

    @Test
    fun serverRefusalsBecomeStates() {
        // A code asked for again within the retry interval: 422 code 27.
        Single.wrap(gateway.getRegistrationStatus(phone)).blockingGet()
        assertEquals(PhoneRegistrationResult.Loading, Single.wrap(gateway.getRegistrationStatus(phone)).blockingGet())

        // A wrong code: 422 code 29.
        val code = server.lastSms("+79001234567").filter { it.isDigit() }
        val wrong = if (code == "0000") "1111" else "0000"
        assertEquals(RequestState.Pending, Single.wrap(gateway.requestCode(phone, wrong)).blockingGet())
        assertTrue(Single.wrap(gateway.requestCode(phone, code)).blockingGet() is RequestState.Sent)
    }
}
