/*
 * Supplies an API access token through one process-wide instance that getInstance creates lazily.
 * getToken returns the stored token when its status is 0. Otherwise it exchanges the caller's
 * token pair through refreshAuth if a refresh token is present, or runs a full fetch (ping, then
 * authByCode). A 422 or 403 from the exchange also falls back to the full fetch. New tokens are
 * written to the TokenDataSource, and getToken is synchronized, so concurrent callers refresh one
 * at a time.
 */
package app.network;

import android.os.Looper;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.app.App;

import java.io.IOException;

import analytics2.EventLogger;
import app.analytics4.EventParams;
import app.authorization.personinfo.PersonInfoInteractor;
import app.extensions.AppContextKt;
import app.logging3.Logger2;
import app.logging3.StringUtils;
import app.network2.ApiService;
import encoding.StringEncoder;
import exceptions.ApiException;
import httpclient.HttpClient2;
import account.dto.RefreshResponse;
import response.ValueResponse;
import retrofit2.Response;
import app.model.TokenData;
import app.token.TokenDataSource;

public class TokenProvider {

    private final EventLogger analytics;
    private final TokenDataSource store;
    private final ApiService api;
    private final PersonInfoInteractor tokenStore;
    private final HttpClient2 sessionManager;


    private static TokenProvider instance;

    /**
     * The API, person-info and HTTP client dependencies come from the application component rather
     * than from arguments, so the app context must be ready before the first getInstance call.
     */
    private TokenProvider(TokenDataSource store, EventLogger analytics) {
        this.api = ApiFactory.INSTANCE.getCachedBaseApi();
        this.store = store;
        this.analytics = analytics;
        this.tokenStore = AppContextKt.getApp(App.getAppContext()).getComponent().getPersonInfoInteractor();
        this.sessionManager = AppContextKt.getApp(App.getAppContext()).getComponent().getHttpClient2();
    }

    /**
     * Base64-decodes the argument, then XORs it with the fixed key in this class.
     */
    @NonNull
    public static String decode(@NonNull String key) {
        return decodeBase64Xor(key, "XOR_KEY_PLACEHOLDER");
    }

    @NonNull
    private static String decodeBase64Xor(
            @NonNull String key,
            @NonNull String xor
    ) {
        // The decoded bytes are turned into a String with the default charset before the XOR, so
        // the XOR works per character, not per byte.
        final byte[] decodedData = Base64.decode(key, Base64.DEFAULT);
        return xorWithKey(new String(decodedData), xor);
    }

    /**
     * The HTTP client session is reset before fetching. The new token is stored without a refresh
     * token, and an empty token from a failed fetch is not stored.
     */
    @NonNull
    private String refreshToken() {
        sessionManager.reset();
        final String token = fetchRemoteToken();
        if (!token.isEmpty()) {
            store.saveToken(new TokenData(token, null /* no refresh */));
        }
        return token;
    }

    /**
     * Turns the empty-string failure signal of refreshToken into an IOException, so callers of
     * getToken never receive an empty token from this path.
     */
    @NonNull
    private String refreshTokenOrThrow() throws IOException {
        final String token = refreshToken();
        if (token.isEmpty()) {
            throw new IOException("Token fetch failed");
        }
        return token;
    }

    @NonNull
    private String fetchRemoteToken() {
        try {
            final Response<ValueResponse> helloResponse = api.ping().execute();
            final ValueResponse helloData = helloResponse.body();
            // Retrofit returns a null body for an unsuccessful response; throwing here sends that
            // case down the same catch path as network errors.
            if (helloData == null) {
                throw new IOException();
            }
            final String data = helloData.getValue();
            final String code = StringEncoder.encode(
                    data + decodeBase64Xor("NQxQBQICUCEZHVY=", "XOR_KEY_PLACEHOLDER")
            );
            final Response<ValueResponse> authResponse = api.authByCode(
                    data,
                    code
            ).execute();
            final ValueResponse authData = authResponse.body();
            if (authData == null) {
                throw new IOException();
            }
            final String token = authData.getValue();
            return token;
        } catch (Exception e) {
            EventParams eventParameters = new EventParams();
            if (e.getMessage() != null)
                eventParameters.putParam("error_msg", e.getMessage());
            eventParameters.putParam("internet_type", StringUtils.getInternetType());
            eventParameters.putParam("operator_name", StringUtils.getOperatorName());
            analytics.logEventWithParameters("hello_exception", eventParameters);
            Logger2.logException(this, e);
            return "";
        }
    }

    /**
     * Only the first call uses its arguments; later calls return the existing instance and ignore
     * them.
     */
    public static TokenProvider getInstance(TokenDataSource tokenDataSource, EventLogger analytics) {
        if (instance == null) {
            instance = new TokenProvider(tokenDataSource, analytics);
        }
        return instance;
    }

    /**
     * On success the new pair is stored and the person info is refreshed. Otherwise the HTTP
     * status maps to an ApiException code: 422 gives 2, 403 gives 3, any status of 500 or above
     * gives 1, and anything else gives -1. For example, 401, or a 200 with an empty body, gives
     * -1.
     */
    @NonNull
    private TokenData exchangeToken(TokenData data
    ) throws IOException, ApiException {
        final Response<RefreshResponse> response = api.refreshAuth(
                data.getToken(),
                data.getRefreshToken()
        ).execute();
        final RefreshResponse auth = response.body();
        if (response.isSuccessful() && auth != null) {
            final TokenData tokens = new TokenData(
                    auth.getToken(),
                    auth.getRefreshToken()
            );
            store.saveToken(tokens);
            this.tokenStore.refresh();
            return tokens;
        } else if (response.code() == 422) {
            throw new ApiException(2);
        } else if (response.code() == 403) {
            throw new ApiException(3);
        } else if (response.code() >= 500) {
            throw new ApiException(1);
        }
        throw new ApiException(-1);
    }

    @NonNull
    private static String xorWithKey(@NonNull String a, @NonNull String key) {
        // Each character of a is XORed with the key character at i modulo the key length, so a
        // shorter key repeats. For example, with a three-character key, index 4 uses key[1].
        final char[] out = new char[a.length()];
        final char[] b1 = a.toCharArray();
        final char[] key1 = key.toCharArray();
        final int l1 = b1.length;
        final int l2 = key1.length;
        for (int i = 0; i < l1; i++) {
            out[i] = (char) (b1[i] ^ key1[i % l2]);
        }
        return new String(out);
    }

    public synchronized String getToken(@NonNull TokenData data
    ) throws IOException, ApiException {
        // The refresh paths make blocking execute() network calls, so callers on the main thread
        // are rejected.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalThreadStateException("Method must run in not main thread!");
        }

        // A stored token with status 0 is returned as is, with no network call, whatever data
        // holds.
        if (store.getCurrent().getStatus() == 0) {
            return store.getCurrent().getToken();
        }

        if (data.getRefreshToken() != null) {
            try {
                return exchangeToken(data).getToken();
            } catch (ApiException e) {
                Logger2.logException(this, e);
                // Codes 2 and 3 (HTTP 422 and 403) fall back to a full fetch. Code 1 (5xx) and -1
                // are rethrown to the caller.
                if (e.getCode() == 2
                || e.getCode() == 3) {
                    return refreshTokenOrThrow();
                }
                throw e;
            }
        }

        // With no refresh token, only the full fetch remains, and it throws IOException if no
        // token comes back.
        return refreshTokenOrThrow();
    }
}
