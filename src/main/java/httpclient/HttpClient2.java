package httpclient;

import androidx.annotation.NonNull;

import com.app.App;

import okhttp3.OkHttpClient;

/**
 * The HTTP session of the app's API client, which keeps the local sign-in data with it (the
 * callers' local auth data keeper). Resetting it ends the session here: the pooled connections are
 * dropped and the signed-in person kept on the device is forgotten, so the next request (a new
 * anonymous token) opens a fresh one for nobody.
 */
public class HttpClient2 {

    private final OkHttpClient client;

    public HttpClient2(@NonNull OkHttpClient client) {
        this.client = client;
    }

    public void reset() {
        client.connectionPool().evictAll();
        App.getInstance().getAppComponent().getPersonInfoRepository().clearPersonInfo();
    }
}
