/*
 * Receives a GraphRequest response and passes it, together with the wrapped delegate callback, to
 * static GraphRequest.a instead of calling the delegate directly.
 */
package app.facebook.bridge;

import com.facebook.GraphRequest;
import com.facebook.h_2;

public final class ForwardingBatchCallback implements GraphRequest.b_2 {
    public final GraphRequest.b_2 delegate;

    public ForwardingBatchCallback(GraphRequest.b_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(h_2 response) {
        GraphRequest.a(this.delegate, response);
    }
}
