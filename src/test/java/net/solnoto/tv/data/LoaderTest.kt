package net.solnoto.tv.data

import com.app.idleUntil
import net.solnoto.domain.model.media.MediaItem
import net.solnoto.domain.paging.PageResult
import net.solnoto.tv.ui.TvApplication
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** A page the TV app can't read ends its load with an error, so the row stops waiting for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TvApplication::class)
class LoaderTest {

    @Test
    fun collectionsPageWithoutAPageCountEndsInAnError() {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"list": [], "page": 1, "pagesCount": null}""".toResponseBody("application/json".toMediaType()))
                .build()
        }.build()
        val api = TvApi(client, "http://api.example/")
        var error: String? = null
        var result: PageResult<MediaItem>? = null

        Loader(Executors.newSingleThreadExecutor()).load({ api.collections(1) }, object : Loader.Callback<PageResult<MediaItem>> {
            override fun onResult(page: PageResult<MediaItem>) { result = page }
            override fun onError(message: String) { error = message }
        })
        idleUntil { error != null }

        assertNotNull("no error reported", error)
        assertEquals(null, result)
    }
}
