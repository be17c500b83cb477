// Stand-in for Ogury's (Presage SDK) Network (not served, its core isn't in the tree): only the members
// io.presage.bridge.AdJavascriptInterface calls; it sends nothing: enqueued requests are dropped and a fetch fails.
package io.presage.network;

import io.presage.core.Session;
import java.io.IOException;
import okhttp3.Request;
import okhttp3.Response;

public final class Network {
    private final RequestFactory requestFactory = new RequestFactory();

    public RequestFactory getRequestFactory() {
        return requestFactory;
    }

    public void setSession(Session session) {
    }

    public String getEndpoint(String name) {
        return null;
    }

    public void enqueue(String endpoint, Request request, int retries, String body, Object callback, Object tag) {
    }

    public Response execute(String url, Request request, int retries, String body) throws IOException {
        throw new IOException("Ogury's network isn't in the tree");
    }
}
