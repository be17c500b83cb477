package http

import common.HttpException
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ResponseCheckTest {

    /** An empty answer from the server becomes the 555 error the screens report. */
    @Test
    fun emptyAnswerIsAnHttpError() {
        assertTrue("{}".validateResponse())
        val error = runCatching { "  ".validateResponse() }.exceptionOrNull()
        assertEquals(555, (error as HttpException).code)
    }

    /** Every request the client sends carries the device locale. */
    @Test
    fun requestsCarryTheDeviceLocale() {
        var seen: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(LocaleHeaderInterceptor())
            .addInterceptor { chain ->
                seen = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body("{}".toResponseBody()).build()
            }
            .build()

        client.newCall(Request.Builder().url("http://localhost/genre/list").build()).execute().close()

        assertEquals(Locale.getDefault().toString(), seen!!.header("X-Device-Locale"))
    }
}
