package app.sync.wrappers;

import mr.b_2;
import mr.d_2;

/**
 * Binds an api and token so the token is verified (SessionRemoteSource.validateToken) with
 * the emitter supplied at subscription.
 */
public final class TokenCompletionAction implements d_2 {
    public final SessionRemoteSource api;
    public final String token;

    public TokenCompletionAction(SessionRemoteSource api, String token) {
        this.api = api;
        this.token = token;
    }

    @Override
    public final void a(b_2 emitter) {
        this.api.validateToken(this.token).A(emitter::onComplete, emitter::onError);
    }
}
