package app.network2

import app.network.ApiFactoryServer
import account.dto.DeviceId
import account.dto.PersonAuthRequest
import app.model.TokenData
import app.network.ApiFactory
import com.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.RegistrationRequest
import analytics2.FlurryTimedEventLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * The app's API through ApiFactory's client: the AuthInterceptor buys an anonymous token from the
 * stand-in server for a request without one, and after a login the stored tokens get the person's
 * own answers.
 */
@RunWith(RobolectricTestRunner::class)
class AuthInterceptorServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun anonymousTokenThenSignedInPersonInfo() {
        val app = RuntimeEnvironment.getApplication() as App
        val api = ApiFactory.getMainRetrofit().create(ApiService::class.java)

        // No token stored: the interceptor gets one through the hello/auth handshake and keeps it.
        val anonymous = apiServer.offMain { api.getPersonInfo("").execute() }
        assertEquals(403, anonymous.code())
        assertFalse(app.tokenDataSource.getTokens().accessToken.isBlank())

        val registered = apiServer.offMain {
            api.registerPerson(RegistrationRequest(true, "ann@example.org", "Ann", "secret1"), "").execute()
        }
        assertEquals(200, registered.code())
        val login = apiServer.offMain {
            api.authPerson(PersonAuthRequest("ann@example.org", "secret1", DeviceId("device", "Robolectric")), "").execute()
        }.body()!!
        app.tokenDataSource.saveTokens(TokenData(login.token, login.refreshToken))

        val info = apiServer.offMain { api.getPersonInfo("").execute() }
        assertEquals(200, info.code())
        assertEquals("ann@example.org", info.body()!!.login)
    }

    @Test
    fun notFoundRetryHandsOnTheRetrysBody() {
        val app = RuntimeEnvironment.getApplication() as App
        val answers = ArrayDeque(listOf(404 to "{\"v\":\"first\"}", 200 to "{\"v\":\"second\"}"))
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(app.tokenDataSource, app.analytics, FlurryTimedEventLogger(app)))
            .addInterceptor { chain ->
                val (code, body) = answers.removeFirst()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                    .body(body.toResponseBody("application/json".toMediaType())).build()
            }
            .build()

        val response = apiServer.offMain { client.newCall(Request.Builder().url("http://localhost/page").build()).execute() }

        assertEquals(200, response.code)
        assertEquals("{\"v\":\"second\"}", response.body!!.string())
    }
}
