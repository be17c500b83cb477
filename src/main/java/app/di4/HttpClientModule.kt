/*
 * Builds the app's OkHttp client. Each call creates a new builder, and so a new client with its
 * own connection pool and dispatcher.
 */
package app.di4

import okhttp3.OkHttpClient
import okhttp3.Protocol
import java.util.concurrent.TimeUnit

class HttpClientModule {

    // Three 30-second timeouts, HTTP/1.1 only
    fun provideHttpClient(): OkHttpClient {
        // Listing only HTTP_1_1 means HTTP/2 is never negotiated, even with servers that offer it.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))
            .build()
    }
}
