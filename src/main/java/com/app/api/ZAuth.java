/*
 * Obtains an API auth token, reusing one saved in App.settings or else running a two-step
 * exchange. fetchToken requests a first token, passes it with a decoded byte array to a native
 * method that returns a second value, then sends both to requestHelloToken. A non-empty result is
 * saved in settings and returned by later calls until clearToken removes it.
 */
package com.app.api;

import android.os.Looper;
import android.util.Base64;

import com.app.App;
import app.logging3.StringUtils;
import com.app.api.service.ApiService;
import com.app.api.service.ApiServiceFactory;
import com.app.api.service.model.TokenResponse;
import com.app.helper.LegacySiteHelper;
import e.b_2;

import java.io.IOException;

public class ZAuth {
    private ApiService tokenProvider;
    /**
     * Shared by every caller of getInstance and created on first use.
     */
    private static ZAuth instance;

    public static native String getSubscriptionToken(byte[] code, int length);

    private native String getNewHelloToken(String token, byte[] code, int length);

    public static ZAuth getInstance() {
        if (instance == null) {
            instance = new ZAuth();
        }
        return instance;
    }

    private ZAuth() {
        tokenProvider = ApiServiceFactory.create();
    }

    /**
     * Synchronized, so callers on this instance run the request sequence one at a time; returns an
     * empty string when the exchange yields no token.
     */
    public synchronized String fetchToken() {
        // Callers must run this off the main thread, or IllegalThreadStateException is thrown.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalThreadStateException("Method must run in not main thread!");
        }

        String token = "";

        if (!StringUtils.isEmpty((CharSequence) App.settings.getAuthToken())) {
            token = App.settings.getAuthToken();
        } else {
            b_2<TokenResponse> responseCall = tokenProvider.requestToken();
            TokenResponse tokenResponse = null;
            try {
                tokenResponse = responseCall.a().c();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
                return "";
            }


            try {

                String newToken = "";
                if (tokenResponse != null)
                    newToken = tokenResponse.getToken();

                String launcher = App.getDistributionChannel();
                // This setup runs for one distribution channel only, before the second request.
                if (launcher.equals("4pda")) {
                    LegacySiteHelper.init();
                }

                byte[] m = Base64.decode("UlFYaBZ/CRVjVghG", Base64.DEFAULT);
                // The hello token is derived natively from the first token and the app code.
                String hello_token = getNewHelloToken(newToken, m, m.length);
                b_2<TokenResponse> responseCall_hello = tokenProvider.requestHelloToken(newToken, hello_token);
                TokenResponse helloResponse = responseCall_hello.a().c();

                if (helloResponse != null)
                    token = helloResponse.getToken();

                // Only a non-empty token is saved; otherwise the code falls through to return an
                // empty string.
                if (!StringUtils.isEmpty((CharSequence) token)) {
                    App.settings.setAuthToken(token);
                    return token;
                }
            } catch (Exception e) {}
            token = "";
        }

        return token;
    }

    public void clearToken() {
        App.settings.clearAuthToken();
    }

    static {
        System.loadLibrary("hello-android-jni");
    }
}
