/*
 * Runs c3_2.a on a stored AuthService and HttpRequest as a Callable and returns its result, so it
 * can be collected through an executor's Future.
 */
package app.callbacks;

import java.io.IOException;
import java.util.concurrent.Callable;

import com.inmobi.media.c3_2;
import network.AuthService;
import network.HttpRequest;

public final class AuthenticateDelegate implements Callable {

    public final AuthService service;
    public final HttpRequest request;

    public AuthenticateDelegate(AuthService authenticate, HttpRequest httpRequest) {
        this.service = authenticate;
        this.request = httpRequest;
    }

    @Override
    public final Object call() throws IOException {
        return c3_2.a(service, request);
    }
}
