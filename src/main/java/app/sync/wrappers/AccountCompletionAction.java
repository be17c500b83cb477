package app.sync.wrappers;

import mr.b_2;
import mr.d_2;

import app.model.TokenData;

/**
 * Logs the session of the TokenData fixed at construction out on the server
 * (SessionRemoteSource.storeTokens), completing the emitter.
 */
public final class AccountCompletionAction implements d_2 {
    public final SessionRemoteSource api;
    public final TokenData tokenData;

    public AccountCompletionAction(SessionRemoteSource api, TokenData tokenData) {
        this.api = api;
        this.tokenData = tokenData;
    }

    @Override
    public final void a(b_2 emitter) {
        this.api.storeTokens(this.tokenData).A(emitter::onComplete, emitter::onError);
    }
}
