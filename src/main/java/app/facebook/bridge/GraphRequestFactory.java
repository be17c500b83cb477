/*
 * Implements e_2.a_2 by delegating: the token, url, JSON params and callback go straight to e_2.b,
 * and its GraphRequest is returned.
 */
package app.facebook.bridge;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.e_2;

import org.json.JSONObject;

public final class GraphRequestFactory implements e_2.a_2 {
    @Override
    public final GraphRequest a(AccessToken token, String url, JSONObject params, GraphRequest.b_2 callback) {
        return e_2.b(token, url, params, callback);
    }
}
