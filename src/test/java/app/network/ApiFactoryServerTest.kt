package app.network

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app API that ApiFactory makes reaches the stand-in API server through the solnoto.api.url
 * setting: the hello/auth handshake buys a token, and a search finds the catalogue's tracks.
 */
@RunWith(RobolectricTestRunner::class)
class ApiFactoryServerTest {
    @get:Rule
    val apiServer = ApiFactoryServer()

    @Test
    fun handshakeThenSearch() = runBlocking {
        val api = ApiFactory.cachedBaseApi
        val hello = api.ping().execute()
        assertTrue(hello.isSuccessful())
        val value = hello.body()!!.value
        val token = api.authByCode(value, "hash").execute().body()!!.value
        assertFalse(token.isBlank())
        // A handshake value buys one token only.
        assertEquals(403, api.authByCode(value, "hash").execute().code())

        val found = api.search("midnight", "1", null, null)!!
        assertTrue(found.tracks.isNotEmpty())
        assertTrue(found.tracks.all { it.artistName == "Midnight Quartet" })
    }
}
