package app.http.android

import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import io.ktor.client.engine.HttpClientEngineConfig as g_2

class AndroidEngineConfig : g_2() {
    /**
     * Both timeouts are in milliseconds and default to 100,000, i.e. 100 seconds.
     */
    var connectTimeoutMs: Int = 100_000
    var socketTimeoutMs: Int = 100_000

    /**
     * Callback for configuring an [HttpsURLConnection].
     */
    var configureHttps: (HttpsURLConnection) -> Unit = { }

    /**
     * Callback for configuring an [HttpURLConnection].
     */
    var configureConnection: HttpURLConnection.() -> Unit = { }
}
