package httpclient;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

/**
 * The HTTP session of the app's API client. Resetting it drops the pooled connections, so the
 * next request (a new anonymous token) opens a fresh one.
 */
public class HttpClient2 {

    private final OkHttpClient client;

    public HttpClient2(@NonNull OkHttpClient client) {
        this.client = client;
    }

    public void reset() {
        client.connectionPool().evictAll();
    }
}
