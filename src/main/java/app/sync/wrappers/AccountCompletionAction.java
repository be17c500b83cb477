package app.sync.wrappers;

import mr.b_2;
import mr.d_2;

import token.TokenData;

/**
 * Carries the TokenData to PushTokenApi.handleAccountCompletion; it is fixed at construction, not
 * read at call time.
 */
public final class AccountCompletionAction implements d_2 {
    public final PushTokenApi api;
    public final TokenData tokenData;

    public AccountCompletionAction(PushTokenApi api, TokenData tokenData) {
        this.api = api;
        this.tokenData = tokenData;
    }

    @Override
    public final void a(b_2 emitter) {
        PushTokenApi.handleAccountCompletion(this.api, this.tokenData, emitter);
    }
}
