package app.di4

import okhttp3.OkHttpClient
import okhttp3.Protocol
import java.util.concurrent.TimeUnit

class HttpClientModule {

    // Three 30-second timeouts, HTTP/1.1 only
    fun provideHttpClient(): OkHttpClient {
        // Restricting protocols to HTTP/1.1 stops the client from negotiating HTTP/2.
        return OkHttpClient.Builder()
            .S(30, TimeUnit.SECONDS)
            .f(30, TimeUnit.SECONDS)
            .V(30, TimeUnit.SECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))
            .build()
    }
}
