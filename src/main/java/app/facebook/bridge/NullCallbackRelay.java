/*
 * Handles a GraphRequest response by passing a null first argument and the response to
 * GraphRequest.c_2.b.
 */
package app.facebook.bridge;

import com.facebook.GraphRequest;
import com.facebook.h_2;

public final class NullCallbackRelay implements GraphRequest.b_2 {
    public NullCallbackRelay(GraphRequest.d_2 completionCallback) {
    }

    @Override
    public final void a(h_2 response) {
        GraphRequest.c_2.b(null, response);
    }
}
