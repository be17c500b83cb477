package app.sync.wrappers;

import mr.b_2;
import mr.d_2;

/**
 * Binds an api and token; each call to a forwards them to PushTokenApi.handleTokenError.
 */
public final class TokenErrorAction implements d_2 {
    public final PushTokenApi api;
    public final String token;

    public TokenErrorAction(PushTokenApi api, String token) {
        this.api = api;
        this.token = token;
    }

    @Override
    public final void a(b_2 emitter) {
        PushTokenApi.handleTokenError(this.api, this.token, emitter);
    }
}
