package app.sync.wrappers;

import mr.b_2;
import mr.d_2;

/**
 * Binds an api and token; each call to a revokes the token on the server
 * (SessionRemoteSource.revokeRemoteToken).
 */
public final class TokenErrorAction implements d_2 {
    public final SessionRemoteSource api;
    public final String token;

    public TokenErrorAction(SessionRemoteSource api, String token) {
        this.api = api;
        this.token = token;
    }

    @Override
    public final void a(b_2 emitter) {
        this.api.revokeRemoteToken(this.token).A(emitter::onComplete, emitter::onError);
    }
}
