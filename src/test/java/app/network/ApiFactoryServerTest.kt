package app.network

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/**
 * The app API that ApiFactory makes reaches the stand-in API server through the solnoto.api.url
 * setting: the hello/auth handshake buys a token, and a search finds the catalogue's tracks.
 */
@RunWith(RobolectricTestRunner::class)
class ApiFactoryServerTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        server = ApiServer.start(0)
        System.setProperty(ApiServer.BASE_URL_PROPERTY, server.baseUrl())
        // ApiFactory keeps its first Retrofit for the process: serve on its port when an earlier test made it.
        val port = ApiFactory.cachedMainRetrofit.baseUrl().port
        if (port != server.port()) {
            server.stop()
            server = ApiServer.start(port)
            System.setProperty(ApiServer.BASE_URL_PROPERTY, server.baseUrl())
        }
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ApiServer.BASE_URL_PROPERTY)
    }

    @Test
    fun handshakeThenSearch() = runBlocking {
        val api = ApiFactory.cachedBaseApi
        val hello = api.ping().execute()
        assertTrue(hello.f())
        val value = hello.a()!!.value
        val token = api.authByCode(value, "hash").execute().a()!!.value
        assertFalse(token.isBlank())
        // A handshake value buys one token only.
        assertEquals(403, api.authByCode(value, "hash").execute().b())

        val found = api.search("midnight", "1", null, null)!!
        assertTrue(found.tracks.isNotEmpty())
        assertTrue(found.tracks.all { it.artistName == "Midnight Quartet" })
    }
}
